package com.selviro.ai.database.entity;

/**
 * One stored simultaneous-interpretation session, one field per column of simul_interp_info
 * (recordId is the id column).
 */
public class SimulInterpInfoEntity {
    public long recordId;

    public String title;
    public String srcLanguage;
    public String tranLanguage;
    public long startTime;
    public long endTime;
    public String data;
}
