/*
 * Maps a page record's style name to the provider that builds its fragment and dialog setup.
 * Callers wrap a style builder, a sense string and a params string in StyleParams and pass it to
 * createSense through the shared instance. The chosen provider keeps that StyleParams. Several
 * names share ActionRender or MediaRender, and an unknown name yields null. StyleParams also packs
 * its fields into a SenseParams for event reporting, and compares by value over all three fields.
 */
package app.ui.sense;

import java.util.List;

import app.action.dispatch.DispatchKeys;
import app.action.dispatch.render.ActionRender;
import app.config.model.SenseParams;
import app.config.model.PageRecord;
import app.ui.sense.clear.ClearRender;
import app.ui.sense.gamedraw.GameDrawSense;
import app.ui.sense.media.GamePushRender;
import app.ui.sense.media.MediaRender;
import app.ui.sense.push.PushRender;
import app.ui.sense.win.RedPackWinSense;
import app.ui.sense.win.WinSense;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sense 工厂实现。
 */
public final class SenseFactory {
    /**
     * Single shared factory; it has no fields, so each call depends only on its argument.
     */
    public static final SenseFactory instance = new SenseFactory();

    public final SenseFragmentProvider createSense(StyleParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        PageRecord.PageRecordBuilder lkStyle = params.getStyle();
        // The branch is chosen from the builder's own style name, not from the sense field of
        // params; a name that matches no branch falls through to the final null.
        String sense = lkStyle.getStyleName();
        SenseFragmentProvider senseFragmentProvider;

        // The DispatchKeys keys are tested before the literal names. If one of them equals a later
        // literal such as "win", the earlier branch takes it.
        if (Intrinsics.areEqual(sense, DispatchKeys.keys.getWinKey())) {
            senseFragmentProvider = new WinSense(params);
        } else if (Intrinsics.areEqual(sense, "win")) {
            senseFragmentProvider = new ActionRender(params);
        } else if (Intrinsics.areEqual(sense, "winClose")) {
            senseFragmentProvider = new ActionRender(params);
        } else if (Intrinsics.areEqual(sense, "clear")) {
            senseFragmentProvider = new ClearRender(params);
        } else if (Intrinsics.areEqual(sense, "act")) {
            senseFragmentProvider = new GameDrawSense(params);
        } else if (Intrinsics.areEqual(sense, "plaque") ||
            Intrinsics.areEqual(sense, "splash") ||
            Intrinsics.areEqual(sense, "video") ||
            Intrinsics.areEqual(sense, "msg")) {
            senseFragmentProvider = new MediaRender(params);
        } else if (Intrinsics.areEqual(sense, DispatchKeys.keys.getPushKey())) {
            senseFragmentProvider = new PushRender(params);
        } else if (Intrinsics.areEqual(sense, "winRedPack")) {
            senseFragmentProvider = new RedPackWinSense(params);
        } else if (Intrinsics.areEqual(sense, "winCloseRedPack")) {
            // Marks the builder before construction. It is the same object that params returns
            // from getStyle, so the red-pack provider sees the flag, while plain "winRedPack"
            // leaves the flag as it was.
            lkStyle.setRedPackFlag("1");
            senseFragmentProvider = new RedPackWinSense(params);
        } else if (Intrinsics.areEqual(sense, "dianLiang")) {
            senseFragmentProvider = new ActionRender(params);
        } else if (Intrinsics.areEqual(sense, "chongdian")) {
            senseFragmentProvider = new ActionRender(params);
        } else if (Intrinsics.areEqual(sense, "wifi")) {
            senseFragmentProvider = new ActionRender(params);
        } else if (Intrinsics.areEqual(sense, "game_push")) {
            senseFragmentProvider = new GamePushRender(params);
        } else {
            // Callers must handle null, which means no provider exists for this style name.
            senseFragmentProvider = null;
        }

        return senseFragmentProvider;
    }

    /**
     * Sense 相关输入封装。
     */
    public static final class StyleParams {
        public final PageRecord.PageRecordBuilder style;
        public final String sense;
        public final String senseParams;

        public StyleParams(PageRecord.PageRecordBuilder style,
                           String sense,
                           String senseParams) {
            Intrinsics.checkNotNullParameter(style, "style");
            Intrinsics.checkNotNullParameter(sense, "sense");
            Intrinsics.checkNotNullParameter(senseParams, "senseParams");
            this.style = style;
            this.sense = sense;
            this.senseParams = senseParams;
        }

        public final PageRecord.PageRecordBuilder getStyle() {
            return style;
        }

        /**
         * Null tags become an empty list, so the resulting SenseParams always gets a non-null
         * tag list.
         */
        public final SenseParams toConfig() {
            List<String> tags = style.getTags();
            if (tags == null) {
                tags = CollectionsKt.emptyList();
            }
            // sense comes from this object's field and the style name from the builder, so the two
            // values can differ.
            return new SenseParams(sense, style.getStyleName(), tags, senseParams);
        }

        public StyleParams(PageRecord.PageRecordBuilder style,
                           String sense,
                           String senseParams,
                           int mask,
                           DefaultConstructorMarker defaultConstructorMarker) {
            // The bit with value 4 in mask selects the default. With mask 4 the passed senseParams
            // is dropped and "" is stored; with mask 0 it is kept. No other bit and no part of the
            // marker is read.
            this(style, sense, (mask & 4) != 0 ? "" : senseParams);
        }

        @Override
        public boolean equals(Object other) {
            // The same reference returns true at once; otherwise all three fields must be equal by
            // value.
            if (this != other) {
                if (other instanceof StyleParams) {
                    StyleParams that = (StyleParams) other;
                    if (Intrinsics.areEqual(style, that.style)
                            && Intrinsics.areEqual(sense, that.sense)
                            && Intrinsics.areEqual(senseParams, that.senseParams)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PageRecord.PageRecordBuilder styleHash = style;
            // The fields combine as (h(style)*31 + h(sense))*31 + h(senseParams), with null
            // counted as 0. For hashes 1, 2 and 3 this gives (31+2)*31+3 = 1026.
            int result = styleHash != null ? styleHash.hashCode() : 0;
            result = result * 31;
            String sense = this.sense;
            int senseHash = sense != null ? sense.hashCode() : 0;
            result = (result + senseHash) * 31;
            String params = senseParams;
            int paramHash = params != null ? params.hashCode() : 0;
            return result + paramHash;
        }

        @Override
        public String toString() {
            // Lists all three fields, so two values that are equal print the same.
            return "StyleParams(style=" + style + ", sense=" + sense + ", senseParams=" + senseParams + ")";
        }
    }
}
