/*
 * Plain holder for one history entry in a list: a name, a time string, an id and an int type, plus
 * flags for click and edit state, contract-example marking, review state and task status. Unlike
 * most classes here it does not extend BaseVO, and nothing is computed; each accessor reads or
 * writes one field.
 */
package com.fenverex.dls.dto.vo;

public class CommonHistoryVO {
    private String name;
    private String time;
    private String id;
    private int type;

    //我的任务-律师备注
    private String exampleReviewParty;
    /**
     * The accessors are isClick/setClick, so under JavaBeans naming the property is called click,
     * not isClick; the same holds for isEdit.
     */
    private boolean isClick;
    //我的任务-合同样本是否被添加
    private int isContractExample;
    private boolean isEdit;
    //合同审查状态
    private int contractReviewState = -1;

    //Task状态
    private boolean status;

    public int getContractReviewState() {
        return contractReviewState;
    }

    public String getExampleReviewParty() {
        return exampleReviewParty;
    }

    public String getId() {
        return id;
    }

    public int getIsContractExample() {
        return isContractExample;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isClick() {
        return isClick;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isStatus() {
        return status;
    }

    public void setClick( boolean click ) {
        isClick = click;
    }

    public void setContractReviewState( int contractReviewState ) {
        this.contractReviewState = contractReviewState;
    }

    public void setEdit( boolean edit ) {
        isEdit = edit;
    }

    public void setExampleReviewParty( String exampleReviewParty ) {
        this.exampleReviewParty = exampleReviewParty;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public void setIsContractExample( int isContractExample ) {
        this.isContractExample = isContractExample;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setStatus( boolean status ) {
        this.status = status;
    }

    public void setTime( String time ) {
        this.time = time;
    }

    public void setType( int type ) {
        this.type = type;
    }
}
