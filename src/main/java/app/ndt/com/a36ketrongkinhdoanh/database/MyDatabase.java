/*
 * Copies the BASAUKE.sqlite asset once to Const.PATH and reads or updates plan rows in that file.
 * The constructor does the copy; getData and updateData each open the file, run one query or
 * update, and close it, so the database field holds an open handle only during those calls.
 * getData returns its own arrPlan list, cleared and refilled each time, so a list returned earlier
 * changes when getData runs again on the same instance.
 */
package app.ndt.com.a36ketrongkinhdoanh.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ndt.com.a36ketrongkinhdoanh.model.Plan;
import app.ndt.com.a36ketrongkinhdoanh.utils.Const;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class MyDatabase {
    private SQLiteDatabase database;
    private Context context;
    private static final String TAG = "MyDatabase";
    /**
     * Reused by every getData call on this instance instead of a new list per call.
     */
    private ArrayList<Plan> arrPlan = new ArrayList<Plan>();

    public MyDatabase(Context context1) {
        // The copy uses the argument directly because the context field is assigned only after it.
        copyDatabase(context1);
        context = context1;
    }


    private void copyDatabase(Context context) {
        // Any exception in the copy, such as a missing asset or an I/O error, is caught and
        // ignored, so the constructor still returns normally.
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("BASAUKE.sqlite");
            File outFile = new File(Const.PATH);
            // Nếu tồn tại thì ko copy nữa
            if (!outFile.exists()) {

                // Creates missing parent folders before the empty target file is made and filled.
                outFile.getParentFile().mkdirs();
                outFile.createNewFile();
                // Copy file
                FileOutputStream outputStream = new FileOutputStream(outFile);
                // Reads up to 1024 bytes at a time; read returns -1 at the end, and only length
                // bytes are written so a short last chunk is copied exactly.
                byte[] buff = new byte[1024];
                int length = 0;
                while ((length = inputStream.read(buff)) != -1) {
                    outputStream.write(buff, 0, length);
                }
                outputStream.close();
            }
            // Closed whether or not a copy ran, since the asset is opened before the exists check.
            inputStream.close();
        } catch (Exception e) {

        }
    }

    /**
     * Hàm sử dụng để mở SQLite
     */
    public void openDatabase() {
        // Opens the copied file by its full path from Const.PATH.
        database = context.openOrCreateDatabase(Const.PATH, Context.MODE_APPEND, null);
    }

    /**
     * Hàm sử dụng để đóng SQLite
     */
    public void closeDatabase() {
        database.close();
    }

    /**
     * Hàm sử dụng để lấy dữ liệu từ Sqlite
     *
     * @param tableNmae (tên bảng gắn vào)
     * @return danh sách Plan
     */
    public ArrayList<Plan> getData(String tableNmae) {
        arrPlan.clear();


        openDatabase();
        // Fetches every column of every row, in no set order.
        Cursor mCur = database.query(tableNmae, null, null, null, null, null, null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list comes back.
        mCur.moveToFirst();
        // Column indexes are looked up once by name and reused for every row.
        int idxKe = mCur.getColumnIndex("KE");
        int idxNoiDungKe = mCur.getColumnIndex("NOI_DUNG_KE");
        int idxApDungKe = mCur.getColumnIndex("AP_DUNG_KE");
        int idxDoiKe = mCur.getColumnIndex("DOI_KE");
        int idxNoiDungDoiKe = mCur.getColumnIndex("NOI_DUNG_DOI_KE");
        int idxApDungDoiKe = mCur.getColumnIndex("AP_DUNG_DOI_KE");
        int idxThich = mCur.getColumnIndex("THICH");
        while (mCur.isAfterLast() == false) {
            String ke = mCur.getString(idxKe);
            String noiDungKe = mCur.getString(idxNoiDungKe);
            String apDungKe = mCur.getString(idxApDungKe);
            String doiKe = mCur.getString(idxDoiKe);
            String noiDungDoiKe = mCur.getString(idxNoiDungDoiKe);
            String apDungDoiKe = mCur.getString(idxApDungDoiKe);
            String like = mCur.getString(idxThich);
            Plan plan = new Plan(ke, noiDungKe, apDungKe, doiKe, noiDungDoiKe, apDungDoiKe, like);
            arrPlan.add(plan);
            mCur.moveToNext();
        }
        mCur.close();
        closeDatabase();
        return arrPlan;

    }
    /**
     * Sets THICH to thich on every row of table whose KE equals ke; when no row matches, nothing
     * changes.
     */
    public void updateData(String ke,String thich,String table){
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("THICH",thich);
        String where ="KE=?";
        // Concatenating with "" turns a null ke into the text "null", which is then matched as a
        // literal name.
        String[] whereargs = {""+ke};
        database.update(table,values,where,whereargs);
        closeDatabase();
    }
}
