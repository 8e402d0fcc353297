/*
 * Stores the app's local search terms, a three-level region tree and pending picture-upload
 * records in one SQLite database, record.db, reached through a single static handle opened when
 * the DAO is built. Callers usually get the DAO through getInstance, then call insert, query,
 * delete and update methods that each run one or more statements on that handle. Reads copy cursor
 * rows into model objects and return null rather than an empty list when nothing matches. Picture
 * methods together track each file's sync status: savePictures writes status 1, the queries pick
 * rows by user and status, and the update and delete methods change or drop rows by id or name.
 */
package com.syronia.ywdf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.syronia.ywdf.model.PictureInfo;
import com.syronia.ywdf.model.SearchOptionModel;
import com.syronia.ywdf.mvp.model.address.DataRegion;
import com.syronia.ywdf.mvp.model.address.Region;
import com.syronia.ywdf.mvp.model.address.RegionInfo;

import java.util.ArrayList;
import java.util.List;

public class RecordDao {

	/**
	 * Lazily created by getInstance; later calls return this object and ignore the context they
	 * pass.
	 */
	private static RecordDao instance;
	/**
	 * Static and reassigned by every constructor call, so all instances share the handle opened
	 * most recently.
	 */
	public static SQLiteDatabase dbInstance;
	private Context context;

	public RecordDBHelper bbsDBHelper;

	public SQLiteDatabase getMDb() {
		return dbInstance;
	}

	/**
	 * Keeps the application context rather than the caller's, so the helper does not hold on to an
	 * Activity; opening the writable database here makes the first call on the calling thread pay
	 * for any file creation.
	 */
	public RecordDao(Context context) {
		this.context = context.getApplicationContext();
		bbsDBHelper = new RecordDBHelper(this.context, "record.db");
		dbInstance = bbsDBHelper.getWritableDatabase();

	}

	/**
	 * Synchronized so two threads racing on first use cannot each build a helper and open the
	 * database twice.
	 */
	public static synchronized RecordDao getInstance(Context context) {
		if (instance == null) {
			instance = new RecordDao(context);
		}
		return instance;
	}

	/**
	 * 将搜索内容存入数据库(历史搜索)
	 */
	public void insertHistorySearchOption(String option){
		boolean noIncludes = true;
		String sql = " select name from history_search where name = ? ";
		String[] args = { option };
		// Checks for an existing row with the same name first, so a term searched again is not
		// stored twice.
		Cursor cursor = dbInstance.rawQuery(sql, args);
		if (cursor != null) {
			cursor.moveToFirst();
			if (cursor.getCount() == 0) {
				noIncludes = true;
			} else {
				noIncludes = false;
			}
			cursor.close();
		} else {
			noIncludes = false;
		}
		if (noIncludes == true) {
			ContentValues values = new ContentValues();
			values.put("name", option);
			values.put("flag", 0);
			dbInstance.insert("history_search", null,values);
		}
	}

	/**
	 * 将搜索内容存入数据库（热门搜索）
	 */
	public void insertHotSearchOption(String option){
		// Same duplicate check and insert as the history variant, but on hot_search.
		boolean noIncludes = true;
		String sql = " select name from hot_search where name = ? ";
		String[] args = { option };
		Cursor cursor = dbInstance.rawQuery(sql, args);
		if (cursor != null) {
			cursor.moveToFirst();
			if (cursor.getCount() == 0) {
				noIncludes = true;
			} else {
				noIncludes = false;
			}
			cursor.close();
		} else {
			noIncludes = false;
		}
		if (noIncludes == true) {
			ContentValues values = new ContentValues();
			values.put("name", option);
			values.put("flag", 0);
			dbInstance.insert("hot_search", null,values);
		}
	}

	/**
	 * 从数据库中得到 历史搜索
	 */
	public List<SearchOptionModel> getHistorySearchOption(){
		List<SearchOptionModel> list = new ArrayList<>();
		// Ascending id gives insertion order, oldest search first.
		String sql="select * from history_search order by id asc";
		String[] args={ };
		Cursor cursor = dbInstance.rawQuery(sql, args);
		// An empty table yields null, not an empty list, so callers must null-check before
		// iterating.
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				SearchOptionModel model=new SearchOptionModel();
				model.setId(cursor.getInt(cursor.getColumnIndex("id")));
				model.setName(cursor.getString(cursor.getColumnIndex("name")));
				model.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
				list.add(model);
			}
			cursor.close();
		}else{
			if (cursor != null) {
				cursor.close();
			}
			return null;
		}
		return list;
	}

	/**
	 * 从数据库中得到 热门搜索
	 */
	public List<SearchOptionModel> getHotSearchOption(){
		List<SearchOptionModel> list = new ArrayList<>();
		String sql="select * from hot_search order by id asc";
		String[] args={ };
		Cursor cursor = dbInstance.rawQuery(sql, args);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				SearchOptionModel model=new SearchOptionModel();
				model.setId(cursor.getInt(cursor.getColumnIndex("id")));
				model.setName(cursor.getString(cursor.getColumnIndex("name")));
				model.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
				list.add(model);
			}
			cursor.close();
		}else{
			if (cursor != null) {
				cursor.close();
			}
			return null;
		}
		return list;
	}

	/**
	 * 删除 history_search 表中的所有记录
	 */
	public void deleteAllHistorySearchOption() {
		// Null where-clause removes every row; ids are not reused only if the table defines
		// AUTOINCREMENT, which is not visible here.
		dbInstance.delete("history_search", null, null);
	}

	/**
	 * 删除 hot_search 表中的所有记录
	 */
	public void deleteAllHotSearchOption() {
		dbInstance.delete("hot_search", null, null);
	}

	/**
	 * 保存地区数据
	 */
	public void insertRegion(List<DataRegion> regionList){
		// Flattens the tree into the single region table: each top-level entry, then its
		// provinces, then each province's cities, with pid linking a row to its parent.
		for(int i=0;i<regionList.size();i++){
			DataRegion dataRegion=regionList.get(i);
			ContentValues values = new ContentValues();
			values.put("id", dataRegion.getId());
			values.put("name", dataRegion.getName());
			values.put("level",dataRegion.getLevel());
			values.put("letters",dataRegion.getLetters());
			values.put("pid",dataRegion.getPid());
			// Each row is a separate insert with no transaction; SQLiteDatabase.insert returns -1
			// instead of throwing on a conflict, so a duplicate id is skipped silently.
			dbInstance.insert("region", null,values);

			List<RegionInfo> provinceList=dataRegion.getNodes();
			// A missing or empty child list just ends the descent for that branch.
			if (provinceList != null && !provinceList.isEmpty()) {
				for(int op=0;op<provinceList.size();op++){
					RegionInfo provinceInfo=provinceList.get(op);
					ContentValues valuesPro = new ContentValues();
					valuesPro.put("id", provinceInfo.getId());
					valuesPro.put("name", provinceInfo.getName());
					valuesPro.put("level",provinceInfo.getLevel());
					valuesPro.put("letters",provinceInfo.getLetters());
					valuesPro.put("pid",provinceInfo.getPid());
					dbInstance.insert("region", null,valuesPro);

					List<Region> cityList=provinceInfo.getNodes();
					if (cityList != null && !cityList.isEmpty()) {
						for(int cit=0;cit<cityList.size();cit++){
							Region cityInfo=cityList.get(cit);
							ContentValues valuesCit = new ContentValues();
							valuesCit.put("id", cityInfo.getId());
							valuesCit.put("name", cityInfo.getName());
							valuesCit.put("level",cityInfo.getLevel());
							valuesCit.put("letters",cityInfo.getLetters());
							valuesCit.put("pid",cityInfo.getPid());
							dbInstance.insert("region", null,valuesCit);
						}
					}

				}
			}
		}
	}

	public ArrayList<Region> getRegionByLevel(String level) {
		ArrayList<Region> result = new ArrayList<>();
		String sql = " select * from region where level = ? ";
		// String.valueOf on a null String gives the text "null", so a null level matches only rows
		// whose level is that text.
		String[] strings = { String.valueOf(level) };
		Cursor cursor = dbInstance.rawQuery(sql, strings);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				Region region=new Region();
				region.setId(cursor.getString(cursor.getColumnIndex("id")));
				region.setName(cursor.getString(cursor.getColumnIndex("name")));
				region.setLevel(cursor.getString(cursor.getColumnIndex("level")));
				region.setLetters(cursor.getString(cursor.getColumnIndex("letters")));
				region.setPid(cursor.getString(cursor.getColumnIndex("pid")));
				result.add(region);
			}
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
			// No matching level returns null rather than an empty list.
			return null;
		}
		return result;
	}

	/**
	 * Lists the direct children of one region, for example the cities whose pid equals a
	 * province's id.
	 */
	public ArrayList<Region> getRegionByPid(String pid) {
		ArrayList<Region> result = new ArrayList<>();
		String sql = " select * from region where pid = ? ";
		String[] strings = { String.valueOf(pid) };
		Cursor cursor = dbInstance.rawQuery(sql, strings);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				Region region=new Region();
				region.setId(cursor.getString(cursor.getColumnIndex("id")));
				region.setName(cursor.getString(cursor.getColumnIndex("name")));
				region.setLevel(cursor.getString(cursor.getColumnIndex("level")));
				region.setLetters(cursor.getString(cursor.getColumnIndex("letters")));
				region.setPid(cursor.getString(cursor.getColumnIndex("pid")));
				result.add(region);
			}
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
			return null;
		}
		return result;
	}

	/**
	 * Level and pid bind in that order to the two placeholders, opposite to the parameter order of
	 * this method.
	 */
	public ArrayList<Region> getRegion(String pid,String level) {
		ArrayList<Region> result = new ArrayList<>();
		String sql = " select * from region where level = ? and pid = ? ";
		String[] strings = { String.valueOf(level),String.valueOf(pid) };
		Cursor cursor = dbInstance.rawQuery(sql, strings);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				Region region=new Region();
				region.setId(cursor.getString(cursor.getColumnIndex("id")));
				region.setName(cursor.getString(cursor.getColumnIndex("name")));
				region.setLevel(cursor.getString(cursor.getColumnIndex("level")));
				region.setLetters(cursor.getString(cursor.getColumnIndex("letters")));
				region.setPid(cursor.getString(cursor.getColumnIndex("pid")));
				result.add(region);
			}
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
			return null;
		}
		return result;
	}

	/**
	 * Clears every level at once, since all three share the region table.
	 */
	public void deleteAllRegion() {
		dbInstance.delete("region", null, null);
	}

	/**
	 * 保存将要上传服务器的图片记录
	 */
	public void savePictures(List<PictureInfo> pictureInfoList){
		for(int i=0;i<pictureInfoList.size();i++){
			PictureInfo pictureInfo=pictureInfoList.get(i);

			ContentValues values = new ContentValues();
			values.put("userId", pictureInfo.getUserId());
			values.put("name", pictureInfo.getName());
			values.put("path",pictureInfo.getPath());
			// The stored status is always 1, whatever the object's own syncStatus holds.
			values.put("syncStatus",1);

			dbInstance.insert("TablePicture", null,values);

			Log.d("cc", "保存图片到数据库 pictureInfo.getUserId()="+pictureInfo.getUserId());
			Log.d("cc", "保存图片到数据库 pictureInfo.getName()="+pictureInfo.getName());
			Log.d("cc", "保存图片到数据库 pictureInfo.getPath()="+pictureInfo.getPath());
			// This logs the object's status, which can differ from the 1 written to the table.
			Log.d("cc", "保存图片到数据库 pictureInfo.getSyncStatus()="+pictureInfo.getSyncStatus());
		}
	}

	/**
	 * 获取全部图片记录
	 */
	public List<PictureInfo> getPicturesAll(String userId){
		List<PictureInfo> pictureInfoList = new ArrayList<>();
		try {
			// No order by, so row order is whatever SQLite returns.
			String sql="select *  from TablePicture "
					+" where userId = ? ";
			String[] args={ userId };
			Cursor cursor = dbInstance.rawQuery(sql, args);
			if (cursor != null && cursor.getCount() != 0) {
				while (cursor.moveToNext()) {
					PictureInfo pictureInfo = new PictureInfo();
					pictureInfo.setId(cursor.getInt(cursor
							.getColumnIndex("id")));
					pictureInfo.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
					pictureInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
					pictureInfo.setPath(cursor.getString(cursor
							.getColumnIndex("path")));
					pictureInfo.setSyncStatus(cursor.getInt(cursor
							.getColumnIndex("syncStatus")));
					pictureInfoList.add(pictureInfo);
				}
				cursor.close();
			}else{
				if (cursor != null) {
					cursor.close();
				}
				// No rows for this user gives null; an exception instead returns the rows read
				// before it, possibly an empty list.
				return null;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return pictureInfoList;
	}

	/**
	 * 根据同步状态不是3来获取图片记录(按id正序排列)
	 */
	public List<PictureInfo> getPictureBySyncStateNot3(String userId){
		List<PictureInfo> pictureInfoList = new ArrayList<>();
		try {
			// Skips rows already at status 3 and rows whose path contains "http"; LIKE is
			// case-insensitive for ASCII, so "HTTP" is excluded too.
			String sql="select *  from TablePicture "
					+" where userId = ? "
					+" and syncStatus <> 3 "
					+" and path not like '%http%' "
					+" order by id ";

			String[] args={ userId };
			Cursor cursor = dbInstance.rawQuery(sql, args);
			if (cursor != null && cursor.getCount() != 0) {
				while (cursor.moveToNext()) {
					PictureInfo pictureInfo = new PictureInfo();
					pictureInfo.setId(cursor.getInt(cursor
							.getColumnIndex("id")));
					pictureInfo.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
					pictureInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
					pictureInfo.setPath(cursor.getString(cursor
							.getColumnIndex("path")));
					pictureInfo.setSyncStatus(cursor.getInt(cursor
							.getColumnIndex("syncStatus")));
					pictureInfoList.add(pictureInfo);
				}
				cursor.close();
			}else{
				if (cursor != null) {
					cursor.close();
				}
				return null;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return pictureInfoList;
	}

	/**
	 * 根据文件名删除图片记录
	 */
	public boolean deletePictureByName(String name){
		boolean deleteResult=true;
		try {
			// Matches with LIKE, so % and _ in the name act as wildcards and ASCII case is
			// ignored; true means the statement ran, not that a row was deleted.
			String sql="delete from TablePicture where name like ? ";
			String[] args={name};
			dbInstance.execSQL(sql,args);
		}catch (Exception e){
			e.printStackTrace();
			deleteResult=false;
		}
		return deleteResult;
	}

	/**
	 * 删除本地上传记录中没有物理地址的记录
	 */
	public  boolean deleteNotHavePath(List<PictureInfo> pictureInfoNotHavePathList){
		boolean deleteNotHavePathResult=false;

		try {
			// One bound argument per name keeps the values out of the SQL text.
			String[] args=new String[pictureInfoNotHavePathList.size()];

			String sql="delete from TablePicture where name in ( ";
			for(int i=0;i<pictureInfoNotHavePathList.size();i++){
				args[i] = pictureInfoNotHavePathList.get(i).getName();
				// Adds "?," for every name but the last, which gets "?"; three names give "delete
				// from TablePicture where name in ( ?,?,?) ".
				if(i+1 == pictureInfoNotHavePathList.size()){
					sql += "?";
				}else{
					sql += "?,";
				}
			}
			sql += ") ";
			// A null list or a null entry throws before this line; the catch then leaves the
			// result false.
			dbInstance.execSQL(sql,args);
			deleteNotHavePathResult=true;
		}catch (Exception e){
			e.printStackTrace();
		}
		return deleteNotHavePathResult;
	}

	/**
	 * 根据图片id批量更新图片的同步状态
	 */
	public  boolean updatePictureSyncState(String userId,int syncState,List<PictureInfo> pictureInfoList){
		boolean updateSyncStatusResult=true;

		try {
			// Stays null until the first non-null entry, which is how an empty or all-null list is
			// detected below.
			String msgIdArray=null;
			// 将 id 拼接成以逗号分隔的列表
			for (PictureInfo pt : pictureInfoList) {
				if (pt == null) {
					continue;
				} else {
					if (msgIdArray == null) {
						// The first id is padded with spaces; with ids 5 then 9 the text becomes "
						// 5 " and then " 5  , 9".
						msgIdArray = String.format(" %d ", pt.getId());
					} else {
						msgIdArray = String.format("%s , %d", msgIdArray,
								pt.getId());
					}
				}
			}

			// Returns false without touching the database when there is no id to update.
			if (msgIdArray == null || msgIdArray.isEmpty()) {
				return false;
			}

			// id 列表只含格式化的整数，直接拼入语句
			String sql=" update TablePicture  set syncStatus = ? "
					+ " where userId = ? "
					+ " and id in ( " + msgIdArray + " ) ";
			// The new status is bound as text to the first placeholder and the user id to the
			// second, so rows of other users are left unchanged even if their ids are listed.
			String[] args={Integer.toString(syncState), userId };
			dbInstance.execSQL(sql,args);
		}catch (Exception e){
			e.printStackTrace();
			updateSyncStatusResult=false;
		}
		return updateSyncStatusResult;
	}

}
