package app.config.model;

import java.util.List;

/** A popup page's record: PageRecordBuilder holds the style a popup is shown in. */
public final class PageRecord {
    /**
     * Only holds PageRecordBuilder and is never instantiated.
     */
    private PageRecord() {
    }

    /** The popup style: its name, its tags and the red-packet flag. */
    public static final class PageRecordBuilder {
        private final String styleName;
        private final List<String> tags;
        /**
         * Null until setRedPackFlag is called; the name and tags are fixed when the builder is
         * made.
         */
        private String redPackFlag;

        public PageRecordBuilder(String styleName, List<String> tags) {
            this.styleName = styleName;
            // The list is kept as passed, not copied, so the caller's later changes show through
            // getTags.
            this.tags = tags;
        }

        public String getStyleName() {
            return styleName;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getRedPackFlag() {
            return redPackFlag;
        }

        public void setRedPackFlag(String redPackFlag) {
            this.redPackFlag = redPackFlag;
        }
    }
}
