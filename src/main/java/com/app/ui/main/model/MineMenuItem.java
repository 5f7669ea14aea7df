package com.app.ui.main.model;

/**
 * An entry of the mine menu. type picks what it opens (0 lucky wheel, 1 scratch card, 2 draw,
 * 3 idiom game, 4 sub page, 5 page); status 1 puts a video ad before it; a non-zero status or a
 * message shows a badge.
 */
public final class MineMenuItem {
    private final int type;
    private final String title;
    /**
     * status and msg can change in place; type and title are fixed once made.
     */
    private int status;
    private String msg;

    public MineMenuItem(int type, String title, int status, String msg) {
        this.type = type;
        this.title = title;
        this.status = status;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        // This never returns null, because a null msg reads as "".
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Prints msg raw, so it can show null even though getMsg gives "".
        return "MineMenuItem(type=" + type + ", title=" + title + ", status=" + status + ", msg=" + msg + ")";
    }
}
