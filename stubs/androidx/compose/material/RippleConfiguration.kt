// Stand-in for Compose Material's RippleConfiguration (androidx.compose.material is not served by
// the registry here); only the no-argument form a merged lambda of the release build creates.
package androidx.compose.material

public class RippleConfiguration
