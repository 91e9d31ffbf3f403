/*
 * Three priority levels, each holding a number from 3 (high) to 1 (low).
 */
package com.zaltavik.analysis.event;

public enum EventLevel {
    ALYEventLevel_High_Prority(3),
    ALYEventLevel_Mid_Prority(2),
    ALYEventLevel_Low_Prority(1);
    private int level;

    EventLevel(int level) {
        this.level = level;
    }
}
