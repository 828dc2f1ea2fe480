/*
 * A TerritoryItem list whose lookup and removal overrides only delegate to ArrayList.
 */
package com.fenverex.dls.dto

// 地域数据

class Territory:ArrayList<TerritoryItem> (){

    /**
     * Matching compares all TerritoryItem fields, isSelect included, so a selected item does not
     * match an unselected copy.
     */
    override fun contains(element: TerritoryItem): Boolean {

        return super.contains(element)
    }


    override fun indexOf(element: TerritoryItem): Int {

        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TerritoryItem): Int {

        return super.lastIndexOf(element)
    }


    // 通过位置删除元素
    override fun removeAt(index: Int): TerritoryItem {

        // Throws IndexOutOfBoundsException unless index is in 0 until size.
        return super.removeAt(index)
    }


    // 通过值删除元素,
    override fun remove(element:TerritoryItem):Boolean{

        return super.remove(element)
    }
}
