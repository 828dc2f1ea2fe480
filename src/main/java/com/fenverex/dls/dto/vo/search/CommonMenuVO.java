package com.fenverex.dls.dto.vo.search;

/**
 * A selectable filter item of the patent, trademark and executive searches: id, name, its group type, the IPC head for IPC items, and its checked / delete-mark state.
 */
public class CommonMenuVO {

    private String id;
    private String name;
    private int type;
    private String classifyipchead;
    private boolean check;
    private boolean del;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassifyipchead() {
        return classifyipchead;
    }

    public void setClassifyipchead(String classifyipchead) {
        this.classifyipchead = classifyipchead;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }
}
