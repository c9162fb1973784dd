/*
 * Holds the look and permissions of a PicSelector grid. The chained Builder fills it, and
 * PicSelector reads the package-private fields directly. A field that is not set keeps Java's
 * default: sizes and resource ids of 0, flags that are false and a null handler. So a grid built
 * without setShowAdd has no add tile, and a grid built without setShowDelete shows no badges.
 */
package unnamed;

/**
 * How a {@link PicSelector} grid looks (sizes in px) and what it allows.
 */
public class PicSelectorConfig {
    int spanCount;
    /**
     * Needed whenever the add tile can be used, because PicSelector calls it on every picked uri.
     */
    PicSelector.PicHandler picHandler;
    int picSize;
    int deleteIconSize;
    int itemSpacing;
    int cornerRadius;
    int addPicRes;
    int deleteIconRes;
    boolean showDelete;
    boolean showAdd;

    public static class Builder {
        /**
         * Every setter writes into this one instance.
         */
        private final PicSelectorConfig config = new PicSelectorConfig();

        public Builder setSpanCount(int spanCount) {
            config.spanCount = spanCount;
            return this;
        }

        public Builder setPicHandler(PicSelector.PicHandler picHandler) {
            config.picHandler = picHandler;
            return this;
        }

        public Builder setPicSize(int picSize) {
            config.picSize = picSize;
            return this;
        }

        public Builder setDeleteIconSize(int deleteIconSize) {
            config.deleteIconSize = deleteIconSize;
            return this;
        }

        public Builder setItemSpacing(int itemSpacing) {
            config.itemSpacing = itemSpacing;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            config.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setAddPicRes(int addPicRes) {
            config.addPicRes = addPicRes;
            return this;
        }

        public Builder setDeleteIconRes(int deleteIconRes) {
            config.deleteIconRes = deleteIconRes;
            return this;
        }

        public Builder setShowDelete(boolean showDelete) {
            config.showDelete = showDelete;
            return this;
        }

        public Builder setShowAdd(boolean showAdd) {
            config.showAdd = showAdd;
            return this;
        }

        public PicSelectorConfig build() {
            // Returns that same instance, not a copy, so setter calls made on the builder
            // afterwards still change a config that was already built.
            return config;
        }
    }
}
