package c.l;

public final class c_2 {
    private c_2() {
    }

    /**
     * True for a null string or one that holds only white space.
     */
    public static boolean a(String s) {
        return s == null || s.trim().isEmpty();
    }
}
