/*
 * Describes one selectable statistic column, pairing an int stat type and stat name with a column
 * index, a column name and a selectEnable flag. Gson fills it from keys of the same names, and the
 * accessors only read and write the private fields.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

public class TeamArchive {
    @SerializedName("column")
    private int column;
    @SerializedName("columnName")
    private String columnName;
    @SerializedName("selectEnable")
    private boolean selectEnable;
    @SerializedName("statName")
    private String statName;
    @SerializedName("statType")
    private int statType;

    public int getColumn() {
        return this.column;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public String getStatName() {
        return this.statName;
    }

    public int getStatType() {
        return this.statType;
    }

    public boolean isSelectEnable() {
        return this.selectEnable;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public void setStatType(int statType) {
        this.statType = statType;
    }

    @Override
    public String toString() {
        // Concatenates all five fields and quotes the String ones in single quotes, so an empty
        // name shows as '' and a null one as 'null'.
        return "TeamArchive{statType=" + this.statType + ", statName='" + this.statName + "', column=" + this.column + ", columnName='" + this.columnName + "', selectEnable=" + this.selectEnable + "}";
    }
}
