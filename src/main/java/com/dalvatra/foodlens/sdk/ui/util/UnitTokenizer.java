/*
 * Splits free text such as "2개 1/2컵" into amount and unit pairs. Numbers and letter runs are
 * collected separately and then paired by position.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnitTokenizer {

  public static class AmountUnit {
    public AmountUnit(String a, String u) {
      amount = a;
      unit = u;
    }
    public String getAmount() {
      return amount;
    }
    public String getUnit() {
      return unit;
    }
    public String amount;
    public String unit;
  }

  public static List<AmountUnit> tokenizeString(String input) {
    // Regular expressions to match numbers and letter sequences
    Pattern numberPattern = Pattern.compile("([0-9]+/[0-9]+|[0-9]+)");
    // Matches runs of Latin letters and Hangul syllables; other scripts, spaces and symbols are
    // skipped.
    Pattern nonNumericPattern = Pattern.compile("[A-Za-z가-힣]+");

    // Create matchers for the input string
    Matcher numberMatcher = numberPattern.matcher(input);
    Matcher nonNumericMatcher = nonNumericPattern.matcher(input);

    // Find all matches and store them in lists
    List<String> amount = new ArrayList<>();
    while (numberMatcher.find()) {
      amount.add(numberMatcher.group(0));
    }
    List<String> unit = new ArrayList<>();
    while (nonNumericMatcher.find()) {
      unit.add(nonNumericMatcher.group(0));
    }
    // Pairing is by index, not by position in the text: "2개 1/2컵" gives (2, 개) and (1/2, 컵), and
    // "g 100" gives (100, g). The shorter list is padded with "", and empty input gives an empty
    // list.
    int length = Math.max(amount.size(), unit.size());
    List<AmountUnit> ret = new ArrayList<>();
    for (int i = 0; i < length; ++i) {
      String a = i < amount.size() ? amount.get(i) : "";
      String u = i < unit.size() ? unit.get(i) : "";
      ret.add(new AmountUnit(a, u));
    }
    return ret;
  }
}
