#!/bin/bash
# Makes R.java for the app's package and for every package whose R the code uses
# (build/r-packages.txt and the Android libraries' packages), and packages the resources
# (the app's and the libraries') into target/resources.ap_, which Robolectric loads
# (target/classes/com/android/tools/test_config.properties points it there).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/generated-sources/r
rm -rf "$out" && mkdir -p "$out" target/classes/com/android/tools
res=(-S src/main/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
for d in target/aar/res/*/; do [ -d "$d" ] && res+=(-S "$d"); done
extra=$( (grep -v '^#' build/r-packages.txt; cat target/aar/packages.txt) | grep -v '^$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" --extra-packages "$extra" -F target/resources.ap_
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.samsung.ecomm
PROPS
python3 build/rpatch.py
