/*
 * 推送事件：Pia 戏匹配结果（190、200、230）。
 */
package com.dramevik.app.ui.piascript.event;

public class Pia_Game_Matching {
    /**
     * Holds the result code given to setMatchingResult, with no range check here.
     */
    private int matchingResult;

    public int getMatchingResult() {
        return matchingResult;
    }

    public void setMatchingResult(int matchingResult) {
        this.matchingResult = matchingResult;
    }
}
