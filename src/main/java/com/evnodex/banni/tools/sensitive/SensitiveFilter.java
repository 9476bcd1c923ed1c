package com.evnodex.banni.tools.sensitive;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds and masks sensitive words in user text (chat messages, names, profiles). Words are kept
 * in a character tree and matched longest first; letters match regardless of case.
 */
public class SensitiveFilter {

    /**
     * The filter over the built-in word list.
     */
    public static final SensitiveFilter DEFAULT = new SensitiveFilter(Arrays.asList(
            "赌博", "博彩", "六合彩", "色情", "裸聊", "约炮", "援交", "卖淫", "嫖娼",
            "毒品", "冰毒", "海洛因", "摇头丸", "枪支", "弹药", "代开发票", "办证",
            "诈骗", "洗钱", "傻逼", "操你妈", "草泥马", "妈的", "狗日的", "fuck", "shit"));

    private final Node root = new Node();

    /**
     * A filter over {@code words}; blank words are ignored.
     */
    private SensitiveFilter(Iterable<String> words) {
        for (String word : words) {
            if (word == null || word.trim().isEmpty()) {
                continue;
            }
            Node node = root;
            for (char c : word.trim().toCharArray()) {
                node = node.children.computeIfAbsent(Character.toLowerCase(c), k -> new Node());
            }
            node.end = true;
        }
    }

    /**
     * {@code text} with every character of every sensitive word replaced by
     * {@code replacement}; null stays null.
     */
    public String filter(String text, char replacement) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int length = matchAt(text, i);
            if (length > 0) {
                Arrays.fill(chars, i, i + length, replacement);
                i += length;
            } else {
                i++;
            }
        }
        return new String(chars);
    }

    /**
     * Whether {@code text} holds a sensitive word.
     */
    public boolean isContainsSensitiveWords(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (matchAt(text, i) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Length of the longest word that starts at {@code start}, 0 if none.
     */
    private int matchAt(String text, int start) {
        Node node = root;
        int longest = 0;
        for (int i = start; i < text.length(); i++) {
            node = node.children.get(Character.toLowerCase(text.charAt(i)));
            if (node == null) {
                break;
            }
            if (node.end) {
                longest = i - start + 1;
            }
        }
        return longest;
    }

    private static final class Node {
        final Map<Character, Node> children = new HashMap<>();
        boolean end;
    }
}
