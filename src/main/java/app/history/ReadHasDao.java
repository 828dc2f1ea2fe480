package app.history;

import com.fenverex.dls.db.entity.ReadHasEntity;

import java.util.List;

// 已读记录操作类
public interface ReadHasDao {

    long insert(ReadHasEntity readHas);

    void update(ReadHasEntity readHas);

    /**
     * Returns null when no row has this name and key.
     */
    ReadHasEntity find(String name, String key);

    /**
     * Returns every row recorded under this name (the read item's id).
     */
    List<ReadHasEntity> queryList(String name);
}
