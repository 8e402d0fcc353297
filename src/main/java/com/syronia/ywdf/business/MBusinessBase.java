/*
 * Lazily created singleton that holds the application context for database work on picture
 * records. UploadPicture reads a user's pictures whose sync state is not 3 and deletes the records
 * whose image file is gone. When none of the files remain, it marks the whole batch with state 3.
 */
package com.syronia.ywdf.business;

import android.content.Context;
import android.util.Log;

import com.syronia.ywdf.db.RecordDao;
import com.syronia.ywdf.model.PictureInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MBusinessBase
{
	/***************************************************************************************
	 * 初使化函数
	 *
	 */

	static private MBusinessBase s_instance = null;
	static private Context s_context;

	synchronized static public void init(Context context)
	{
		s_context = context.getApplicationContext();
	}

	synchronized static public MBusinessBase getInstance(Context context)
	{
		// If init throws, for example on a null context, the trace is printed and null is
		// returned; a later call tries again.
		try
		{
			if (s_instance == null)
			{
				init(context);
				s_instance = new MBusinessBase();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return s_instance;
	}

	/***************************************************************************************
	 * 同步函数
	 *
	 */
	// 删除文件已不存在的照片记录；没有待上传照片时把同步状态置为3并返回true
	public boolean UploadPicture(String user)
	{

		List<PictureInfo> pictures = RecordDao.getInstance(s_context)
				.getPictureBySyncStateNot3(user);
		// A null or empty list returns false without touching the database.
		if (pictures != null && !pictures.isEmpty())
		{
			List<PictureInfo> picturesTmp = new ArrayList<PictureInfo>();
			List<PictureInfo> s_cacheUploadImgList = new ArrayList<PictureInfo>();
			int iPickCount = 0;
			for (PictureInfo picture : pictures)
			{
				String strImgFile = picture.getPath();
				File file = new File(strImgFile);
				if (file.exists())
				{
					iPickCount++;
					// The list is capped at 10, but here only its emptiness decides the result.
					if (s_cacheUploadImgList.size() < 10)
						s_cacheUploadImgList.add(picture);
				}
				else
				{
					picturesTmp.add(picture);
				}
			}
			Log.d("TAG", iPickCount + "<=====照片数量");
			if (!picturesTmp.isEmpty())
			{
				RecordDao.getInstance(s_context).deleteNotHavePath(picturesTmp);
			}
			if (s_cacheUploadImgList.isEmpty())
			{
				// The full list is passed, including records just deleted; if any file exists the
				// method returns false instead.
				RecordDao.getInstance(s_context).updatePictureSyncState(user, 3, pictures);
				return true;
			}
		}
		return false;
	}
}
