/*
 * 进入事件前检查是否已解锁（POST）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body naming the event about to be entered so its unlock state can be checked; the boxed
 * id is null until set.
 */
public class Network_VisitMainEventChk {
    private Long visitedEventId;

    public Long getVisitedEventId() {
        return visitedEventId;
    }

    public void setVisitedEventId(Long visitedEventId) {
        this.visitedEventId = visitedEventId;
    }
}
