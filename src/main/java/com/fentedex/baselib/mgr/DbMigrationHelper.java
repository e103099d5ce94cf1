/*
 * Carries greenDAO tables across schema changes by way of a temporary copy. For each DAO,
 * migrateTable copies the entity columns that the current table already has into a new
 * "<table>_TEMP" table. The caller then drops the real table and recreates it. restoreTableData
 * copies back the entity columns found in the temp table and drops the temp table.
 * migrateMellaZoEnhanceTable runs that whole sequence for one table with a fixed CREATE statement.
 * The two halves must run in this order on the same Database: restore needs the _TEMP table, and
 * migrateTable's plain CREATE TABLE fails if _TEMP already exists. The class also holds the
 * app-wide DaoSession.
 */
package com.fentedex.baselib.mgr;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.fentedex.baselib.db.greendao.MellaZoEnhanceDbEntityDao;
import com.fentedex.baselib.db.greendao.DaoSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import json.GsonHelper;
import lombok.SneakyThrows;

public final class DbMigrationHelper implements Serializable {
    /**
     * Shared greenDAO session. It is null until a caller such as CropImageManager opens it on
     * first use.
     */
    public static DaoSession session;

    /*
     * 数组中是需要更新的Dao对象
     */
    @SafeVarargs
    public static void migrateTable(Database db,
                                    Class<? extends AbstractDao<?, ?>>... daoClasses) {
        new GsonHelper();
        for (int i = 0; i < daoClasses.length; i++) {
            // DaoConfig reads the table name and the property list from the DAO class.
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);//通过yaoClasses【】反射获取daoConfig
            String tempTableName = daoConfig.tablename + "_TEMP";//临时表的名称

            StringBuilder insertTableStringBuilder = new StringBuilder();//建临时表的Sql
            ArrayList<String> propertiesColumns = new ArrayList<>();//新字段的list
            /*
             * 创建一个与原表字段相同的临时表
             * 创建表的语句为CREATE TABLE 临时表 ( 列名[属性名]1 数据库类型,...列名[属性名N] 数据库类型);
             */
            insertTableStringBuilder.append("CREATE TABLE ")
                    .append(tempTableName)
                    .append(" (");
            // 遍历列属性，对插数据的Sql语句进行拼接，将新表与原表相同字段属性插入临时表
            String comma = "";
            // Only properties whose column already exists in the current table go into the temp
            // table, so newly added fields are not created there. Example: entity columns _id,
            // STATUS, IS_DEDUCTED against an old table with _id, STATUS give a temp table with _id
            // and STATUS.
            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;
                // 判断新字段是否在已存在的数据库表结构里面
                if (getColumnNames(db, daoConfig.tablename).contains(columnName)) {
                    propertiesColumns.add(columnName);//如果包含这个字段，那么添加至字段列表
                    String type = null;
                    try {
                        // sqlTypeOf throws for unmapped Java types. The catch lets the loop go on
                        // with type still null, and appending a null String writes the text
                        // "null".
                        type = sqlTypeOf(daoConfig.properties[j].type);//获取这个字段的列类型
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 拼接列名和列类型：（列名[属性名] 数据库类型）
                    insertTableStringBuilder.append(comma).append(columnName).append(" ").append(type);
                    if (daoConfig.properties[j].primaryKey) {//主键
                        insertTableStringBuilder.append(" PRIMARY KEY");
                    }
                    // comma starts empty, so the first column gets no leading separator and every
                    // later column gets one.
                    comma = ",";
                }
            }
            insertTableStringBuilder.append(");");
            db.execSQL(insertTableStringBuilder.toString());// 创建临时表这个动作真正执行在这里
            // INSERT INTO 临时表 (列名1[属性名],....列名N[属性名N])
            StringBuilder insertTableStringBuilder2 = new StringBuilder();
            insertTableStringBuilder2.append("INSERT INTO ").append(tempTableName).append(" (");
            // The same list is used on both sides, so the INSERT columns and the SELECT columns
            // line up by position.
            insertTableStringBuilder2.append(TextUtils.join(",", propertiesColumns));
            // 拼接例如(列名1，列名2，.......，列名N)
            insertTableStringBuilder2.append(") SELECT ");
            insertTableStringBuilder2.append(TextUtils.join(",", propertiesColumns));
            insertTableStringBuilder2.append(" FROM ").append(daoConfig.tablename).append(";");
            // INSERT INTO 临时表 (列名1[属性名],....列名N[属性名N]) SELECT 列名1[属性名],....列名N[属性名N] FROM 原数据库表;
            // 即 将原始数据库表的数据，插入到临时表 另外这个语句必须不能放在循环外
            AppLog.log("createTable str -> " + insertTableStringBuilder.toString());
            AppLog.log("insertTable str -> " + insertTableStringBuilder2.toString());
            db.execSQL(insertTableStringBuilder2.toString());// 这里就是执行导入数据
        }
    }
    /**
     * 获取表的列名
     */
    public static ArrayList<String> getColumnNames(Database db, String tableName) {
        ArrayList<String> columnNames = new ArrayList<>();
        try {
            // SELECT * with limit 1 still yields the column list when the table has no rows,
            // because the cursor carries the column names. Any error, such as a missing table, is
            // logged and leaves the empty list, so no exception reaches the caller.
            Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (cursor != null) {
                try {
                    columnNames = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.v(tableName, e.getMessage(), e);
            e.printStackTrace();
        }
        return columnNames;
    }
    
    /**
     * 数据库的字段类型
     */
    @SneakyThrows
    public static String sqlTypeOf(Class<?> type) {
        // Maps field types to SQLite column types: String to TEXT, boxed or primitive int and long
        // to INTEGER, boxed or primitive boolean to BOOLEAN. Any other type, for example Double,
        // reaches the throw at the end. Lombok's @SneakyThrows lets that checked Exception escape
        // without a throws clause.
        if (type.equals(String.class)) {
            return "TEXT";
        }
        if (type.equals(Long.class) || type.equals(Integer.class) || type.equals(int.class) || type.equals(long.class)) {
            return "INTEGER";
        }
        if (type.equals(Boolean.class) || type.equals(boolean.class)) {
            return "BOOLEAN";
        }

        Exception exception =
                new Exception("MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS"
                        .concat(" - Class: ").concat(type.toString() ));
        throw exception;
    }
    
    /**
     * 迁移 AI超清画质 STATUS MESSAGE TOKEN NORMAL_FILE_URL NORMAL_FILE_PATH FILE_URL FILE_PATH ADD_TIME PROGRESS
     */
    @SafeVarargs
    public static void migrateMellaZoEnhanceTable(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // The steps run create-if-missing, copy to _TEMP, drop, fixed CREATE, copy back.
        // createTable(db, true) only creates the table when it is absent, which gives migrateTable
        // a table to read. The drop and the CREATE statement name fixed tables whatever daoClasses
        // holds, so daoClasses is expected to hold just that one DAO. Copied rows take the DEFAULT
        // values, 0.0 for PROGRESS and 0 for IS_DEDUCTED, for any column the temp table lacks.
        Log.d("devmeng", "migrateStoryBoardDbResulDao");
        //0 创建表（不存在时）
        MellaZoEnhanceDbEntityDao.createTable(db, true);
        //1 把旧表数据复制到 _TEMP 临时表
        migrateTable(db, daoClasses);
        //2.创建新表
        MellaZoEnhanceDbEntityDao.dropTable(db);
        // 清除掉旧的表
        // 创建新的表
        db.execSQL("CREATE TABLE IF NOT EXISTS \"AI_PIC_ENHANCE_DB_ENTITY\""
                + " (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE "
                + ",\"STATUS\" TEXT"
                + ",\"MESSAGE\" TEXT"
                + ",\"TOKEN\" TEXT"
                + ",\"NORMAL_FILE_URL\" TEXT"
                + ",\"NORMAL_FILE_PATH\" TEXT"
                + ",\"FILE_URL\" TEXT"
                + ",\"FILE_PATH\" TEXT"
                + ",\"ADD_TIME\" TEXT"
                + ",\"PROGRESS\" REAL DEFAULT 0.0 "
                + ",\"IS_DEDUCTED\" INTEGER DEFAULT 0 "
                + ");");

        //3 把临时表中的数据同步到新表中
        restoreTableData(db, daoClasses);
    } 
    /**
     * 数据库表数据恢复
     */
    @SafeVarargs
    public static void restoreTableData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // The table must already exist in its new layout and "<table>_TEMP" must exist for every
        // DAO passed in, as migrateTable leaves them.
        GsonHelper gsonHelper = new GsonHelper();
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");//临时表的名称
            ArrayList<String> properties = new ArrayList();//新字段的list
            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;
                //判断当前属性是否在数据库临时表中
                List<String> columns = getColumnNames(db, tempTableName);
                Log.w("devmeng", "devmeng 数据库表结构 " + tableName + " json = " + gsonHelper.toJson(getColumnNames(db, tableName)));
                Log.i("devmeng", "devmeng 数据库表结构 " + tableName + " columnName = " + columnName);
                // Columns are matched against the temp table, so an entity column missing there is
                // simply not copied and takes the new table's DEFAULT. Example: a temp table with
                // _id, STATUS and an entity listing _id, STATUS, IS_DEDUCTED copy only _id and
                // STATUS.
                if (columns.contains(columnName)) {
                    //如果新表包含老表的字段
                    properties.add(columnName);
                }
            }
            StringBuilder insertTableStringBuilder2 = new StringBuilder();
            insertTableStringBuilder2.append("INSERT INTO ").append(tableName).append(" (");
            insertTableStringBuilder2.append(TextUtils.join(",", properties));
            insertTableStringBuilder2.append(") SELECT ");
            insertTableStringBuilder2.append(TextUtils.join(",", properties));
            insertTableStringBuilder2.append(" FROM ").append(tempTableName).append(";");
            Log.e("devmeng", "devmeng insertTableStringBuilder = " + insertTableStringBuilder2.toString());
            // When _id is among the copied columns, restored rows keep their original keys. The
            // temp table is dropped right after, so a second restore call would find nothing to
            // copy.
            db.execSQL(insertTableStringBuilder2.toString());
            // 删除临时表
            db.execSQL("DROP TABLE " + tempTableName);
        }
    } 
}
