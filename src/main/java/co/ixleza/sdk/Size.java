/*
 * Holds a width and a height that are set once at construction, and compares sizes by value.
 */
package co.ixleza.sdk;

public final class Size{
    private int width;
    private int height;

    public Size(int width, int height){
        this.width = width;
        this.height = height;
    }

    public final int getHeight(){
        return this.height;
    }

    public final int getWidth(){
        return this.width;
    }

    /**
     * True for the same object, or for another Size with equal width and equal height; any other
     * type gives false.
     */
    public boolean equals(Object other){
        if (this == other) {
            return true;
        } else if (!(other instanceof Size)) {
            return false;
        } else {
            Size otherSize = (Size)other;
            if (this.width != otherSize.width) {
                return false;
            } else {
                return this.height == otherSize.height;
            }
        }
    }

    public int hashCode(){
        // Computes width*31 + height, so a 2x3 size gives 65; equal sizes always share a hash
        // code, as equals requires.
        int result = width * 31;
        return result + height;
    }

    public String toString(){
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }
}
