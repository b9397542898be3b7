/*
 * Splits rich-text content into plain-text runs and img tags, keeping the original order.
 * getTextFromHtml builds on cutStringByImgTag, then either pulls the src out of every tag with
 * getImgSrc or keeps only the text runs.
 */
package com.galvenex.fangjilu.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本内容（文本与 &lt;img src="..."/&gt; 标签交替）的解析
 */
public class StringUtils {
    /**
     * Matches from "<img" up to the first ">", in any letter case. An "<img" with no closing ">"
     * stays part of the text.
     */
    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the value between either kind of quote. It stops at the first quote of either
     * kind.
     */
    private static final Pattern IMG_SRC = Pattern.compile("src\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * 按 img 标签切分：文本段和 img 标签按原顺序各为一项
     */
    public static List<String> cutStringByImgTag(String html) {
        List<String> list = new ArrayList<>();
        Matcher matcher = IMG_TAG.matcher(html);
        int lastIndex = 0;
        while (matcher.find()) {
            // Text between two adjacent tags is added only when it is non-empty, so no empty
            // strings appear in the list. For example, "a<img src='x'/>b" gives ["a", "<img
            // src='x'/>", "b"], and an empty input gives an empty list.
            if (matcher.start() > lastIndex) {
                list.add(html.substring(lastIndex, matcher.start()));
            }
            list.add(matcher.group());
            lastIndex = matcher.end();
        }
        // Keeps any text after the last tag, or the whole input when it has no tags.
        if (lastIndex < html.length()) {
            list.add(html.substring(lastIndex));
        }
        return list;
    }

    /**
     * 取 img 标签中的图片地址，没有时返回 null
     */
    public static String getImgSrc(String imgTag) {
        Matcher matcher = IMG_SRC.matcher(imgTag);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * isGetImage 为 true 时返回全部图片地址，否则返回全部文本段
     */
    public static List<String> getTextFromHtml(String html, boolean isGetImage) {
        List<String> images = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (String item : cutStringByImgTag(html)) {
            // Uses matches, which tests the whole item, so a text run is never taken for a tag.
            // Every item produced by the cutter is either one full tag or text.
            if (IMG_TAG.matcher(item).matches()) {
                // A tag without a src adds null to the image list.
                images.add(getImgSrc(item));
            } else {
                texts.add(item);
            }
        }
        return isGetImage ? images : texts;
    }
}
