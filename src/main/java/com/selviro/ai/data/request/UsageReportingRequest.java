/*
 * Every field, including those of the nested Record, has a setter and no getter. The snake_case
 * names give the JSON keys when the object is serialized by field name, as Gson does. A caller
 * sets the device identity fields and attaches a list of Record entries.
 */
package com.selviro.ai.data.request;

import java.util.List;

/**
 * A device's usage records sent to the trial and usage service.
 */
public class UsageReportingRequest {
    private String cid;
    private String bid;
    private String pid;
    private String mac;
    private String license;
    private String package_name;
    private int client_type;
    /**
     * Stays null until setRecords is called.
     */
    private List<Record> records;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    /**
     * Stores the list reference as given, so entries added to it later still go out with the
     * request.
     */
    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * One usage entry: a record_uuid, start and end times as Strings, and a counted value with its
     * counting_type and type. The times are Strings, so their format is whatever the caller
     * writes.
     */
    public static class Record {
        private String record_uuid;
        private String start_time;
        private String end_time;
        private int counting_type;
        /**
         * Kept as a long, so large counts do not overflow the way an int would.
         */
        private long count_value;
        private long type;
        /**
         * Kept as an int rather than a boolean, so it serializes as a number.
         */
        private int is_abnormal_report;

        public void setRecord_uuid(String record_uuid) {
            this.record_uuid = record_uuid;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setCounting_type(int counting_type) {
            this.counting_type = counting_type;
        }

        public void setCount_value(long count_value) {
            this.count_value = count_value;
        }

        public void setType(long type) {
            this.type = type;
        }

        public void setIs_abnormal_report(int is_abnormal_report) {
            this.is_abnormal_report = is_abnormal_report;
        }
    }
}
