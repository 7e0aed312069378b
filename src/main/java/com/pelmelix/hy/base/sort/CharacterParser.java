/*
 * Converts a string to lowercase, toneless pinyin one char at a time through a shared singleton.
 * Each char is looked up first in a fixed map of place-name readings, then in pinyin4j using the
 * first reading it returns, and a char with no reading is appended unchanged. The format set in
 * the constructor is reused for every lookup.
 */
package com.pelmelix.hy.base.sort;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转拼音（小写、无声调），非汉字原样保留，如 "西安2" -> "xian2"
 */
public class CharacterParser {

    /**
     * Created when the class loads, so the map and format are filled before getInstance can return
     * it.
     */
    private static final CharacterParser INSTANCE = new CharacterParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    /**
     * 地名中读音与词典第一个读音不同的多音字，如 重庆、长沙、厦门、蚌埠、成都
     */
    private final Map<Character, String> placeReadings = new HashMap<>();

    private CharacterParser() {
        // These replace the dictionary's first reading; e.g. '重' gives "chong", so "重庆" becomes
        // "chongqing".
        placeReadings.put('重', "chong");
        placeReadings.put('长', "chang");
        placeReadings.put('厦', "xia");
        placeReadings.put('蚌', "beng");
        placeReadings.put('都', "du");
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, e.g. 绿 becomes "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 整个字符串转成拼音，多音字取地名读音或第一个读音
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (char c : chs.toCharArray()) {
            // The map is checked before pinyin4j, so these five chars never reach it.
            if (placeReadings.containsKey(c)) {
                buffer.append(placeReadings.get(c));
                continue;
            }
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error pinyins stays null and the char falls through to being
                // appended as is.
                e.printStackTrace();
            }
            // pinyin4j gives null for non-Chinese chars such as digits, which is how "西安2" keeps
            // its "2".
            if (pinyins != null && pinyins.length > 0) {
                buffer.append(pinyins[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
