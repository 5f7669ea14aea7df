/*
 * Builds SpannableStrings in which keywords found in a text get an absolute size, a text color, a
 * background color or bold style. Each public highlight method searches content case-sensitively
 * for the first occurrence of each keyword and hands that range to the small span setters at the
 * end, which all attach spans with flag 33, SPAN_EXCLUSIVE_EXCLUSIVE. A color of 0 counts as no
 * color, and the text then comes back unstyled.
 */
package app.animation.util;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpanUtils {
    public static final SpanUtils INSTANCE = new SpanUtils();

    /**
     * 高亮关键字，可设置字号和颜色
     * @param content 文本内容
     * @param keyword 关键字
     * @param textSizePx 字号（px）
     * @param textColor 高亮颜色
     * @param bold 是否设置加粗
     * @return SpannableString
     */
    @NotNull
    public final SpannableString highlightKeyword(@NotNull String content,
                                                  @Nullable String keyword,
                                                  int textSizePx,
                                                  int textColor,
                                                  boolean bold) {
        Intrinsics.checkNotNullParameter(content, "content");
        // The spannable exists before any check, so every early return still yields content with
        // no spans rather than null.
        SpannableString spannable = new SpannableString(content);

        // 1. 安全检查
        if (keyword == null || textColor == 0) {
            // Because 0 doubles as the no-color marker, a fully transparent color can never be
            // applied here.
            return spannable;
        }

        // 查找关键字位置，未找到则直接返回
        int startIndex = StringsKt.indexOf(content, keyword, 0, false);
        if (startIndex < 0) {
            return spannable;
        }

        // 2. 设置字号、颜色和加粗
        this.setAbsoluteSize(spannable, textSizePx, startIndex, startIndex + keyword.length());
        this.setForegroundColor(spannable, textColor, startIndex, startIndex + keyword.length());
        this.applyBold(spannable, bold, startIndex, startIndex + keyword.length());

        return spannable;
    }

    /**
     * 高亮关键字，自定义文字字号和背景颜色
     */
    @NotNull
    public final SpannableString highlightKeywordWithSize(@NotNull String content,
                                                          @Nullable String keyword,
                                                          int textSizePx,
                                                          int backgroundColor) {
        Intrinsics.checkNotNullParameter(content, "content");
        SpannableString spannable = new SpannableString(content);

        if (keyword == null || backgroundColor == 0) {
            return spannable;
        }

        // 查找关键字位置，未找到则直接返回
        int startIndex = StringsKt.indexOf(content, keyword, 0, false);
        if (startIndex < 0) {
            return spannable;
        }

        // 设置字号和背景色
        this.setAbsoluteSize(spannable, textSizePx, startIndex, startIndex + keyword.length());
        this.setBackgroundColor(spannable, backgroundColor, startIndex, startIndex + keyword.length());

        return spannable;
    }

    /**
     * 高亮多个关键字
     */
    @NotNull
    public final SpannableString highlightKeywords(@NotNull String content,
                                                   @NotNull String[] keywords,
                                                   int textColor,
                                                   boolean bold) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(keywords, "keys");
        SpannableString spannable = new SpannableString(content);

        if (textColor == 0) {
            return spannable;
        }

        for (String keyword : keywords) {
            // Null entries are skipped without ending the loop, unlike a keyword that is absent
            // from content.
            if (keyword == null) {
                continue;
            }

            // 某个关键字未找到时，不再处理后续关键字
            int startIndex = StringsKt.indexOf(content, keyword, 0, false);
            if (startIndex < 0) {
                // For keywords {"a", "x", "b"} on "ab", "a" is styled, "x" is not found and stops
                // the loop, so "b" stays plain even though it occurs.
                break;
            }

            // Keywords with overlapping ranges each get their own spans, so the shared characters
            // carry both.
            this.setForegroundColor(spannable, textColor, startIndex, startIndex + keyword.length());
            this.applyBold(spannable, bold, startIndex, startIndex + keyword.length());
        }

        return spannable;
    }

    /**
     * Same as highlightKeywords with bold fixed to false; the keywords array is handed over as a
     * copy made by Arrays.copyOf.
     */
    @NotNull
    public final SpannableString highlightKeywordsPlain(@NotNull String content,
                                                        @NotNull String[] keywords,
                                                        int textColor) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(keywords, "keys");
        return this.highlightKeywords(content, Arrays.copyOf(keywords, keywords.length), textColor, false);
    }

    /**
     * The true argument marks the size as dp, so despite the parameter name a value of 14 is
     * scaled by display density like 14 dp.
     */
    public final void setAbsoluteSize(@NotNull SpannableString spannable, int textSizePx, int start, int end) {
        spannable.setSpan(new AbsoluteSizeSpan(textSizePx, true), start, end, 33);
    }

    public final void applyBold(@NotNull SpannableString spannable, boolean bold, int start, int end) {
        if (bold) {
            // Style 1 is Typeface.BOLD; when bold is false no span is added at all.
            spannable.setSpan(new StyleSpan(1), start, end, 33);
        }
    }

    public final void setForegroundColor(@NotNull SpannableString spannable, int textColor, int start, int end) {
        spannable.setSpan(new ForegroundColorSpan(textColor), start, end, 33);
    }

    /**
     * Colors the area behind the range, whereas setForegroundColor colors the glyphs themselves.
     */
    public final void setBackgroundColor(@NotNull SpannableString spannable, int backgroundColor, int start, int end) {
        spannable.setSpan(new BackgroundColorSpan(backgroundColor), start, end, 33);
    }
}
