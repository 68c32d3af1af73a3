package com.seldelix.newreading3.entitys;

/**
 * One wallpaper of a category asset: {"src":{"original":URL}}.
 */
public class CarWallBean {
    /**
     * Null when an entry has no src object, so check it before calling getOriginal.
     */
    private Src src;

    public Src getSrc() {
        return src;
    }

    public static class Src {
        private String original;

        public String getOriginal() {
            return original;
        }
    }
}
