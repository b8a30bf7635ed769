package data;

/**
 * What a page's loader hands back; each loader's result subclasses it.
 */
public class LoadResult {
}
