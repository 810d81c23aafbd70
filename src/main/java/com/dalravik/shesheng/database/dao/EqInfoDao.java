/*
 * Declares adding, removing, looking up by device tag and int index, and listing of EqInfoEntity
 * records; AppDatabase_Impl builds the EqInfoDao_Impl that implements it.
 */
package com.dalravik.shesheng.database.dao;

import com.dalravik.shesheng.database.entity.EqInfoEntity;

import java.util.List;

public interface EqInfoDao {

    void addEqInfo(EqInfoEntity entity);

    void removeEqInfo(EqInfoEntity entity);

    EqInfoEntity getEqInfo(String deviceTag,int index);

    List<EqInfoEntity> getEqInfoList();

}
