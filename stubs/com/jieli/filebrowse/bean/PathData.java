// Stand-in for com.jieli.filebrowse.bean.PathData (the earbuds' file-browsing SDK, not served by a registry): a request to list one folder of a storage card.
package com.jieli.filebrowse.bean;

import java.util.List;

public class PathData {
    private int devHandler;
    private int readNum;
    private int startIndex;
    private List<Integer> path;

    public int getDevHandler() {
        return devHandler;
    }

    public void setDevHandler(int devHandler) {
        this.devHandler = devHandler;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public List<Integer> getPath() {
        return path;
    }

    public void setPath(List<Integer> path) {
        this.path = path;
    }
}
