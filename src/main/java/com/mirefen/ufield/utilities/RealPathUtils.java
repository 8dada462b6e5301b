package com.mirefen.ufield.utilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class RealPathUtils {

    /**
     * Finds an image's file path by matching the document's id against the external images table.
     * Returns an empty string, not null, when no row matches.
     */
    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        String filePath = "";
        // The id is expected to contain a colon: "image:42" gives "42". Without a colon, index 1
        // does not exist and the split below throws.
        String wholeID = DocumentsContract.getDocumentId(uri);

        // Split at colon, use second item in the array
        String id = wholeID.split(":")[1];

        String[] column = {MediaStore.Images.Media.DATA};

        // where id is equal to
        String sel = MediaStore.Images.Media._ID + "=?";

        Cursor cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[]{id}, null);

        // The column index depends only on the projection, so it can be read before moving to any
        // row.
        int columnIndex = cursor.getColumnIndex(column[0]);

        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();

        return filePath;
    }

    /**
     * Get Real File Path from URI only for API >= 11 and < 19
     * @param context: to access content resolver to query on the retrieved data
     * @param contentUri: the intent retrieved data holding the image
     * @return String: the real image file path on the device.
     */
    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri)
    {
        String[] proj = { MediaStore.Images.Media.DATA };
        String result = null;

        // Calling loadInBackground directly runs the query on the current thread. A null cursor
        // leaves the result null.
        CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();

        if(cursor != null)
        {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst())
                result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    /**
     * Get Real File Path from URI only for API < 11
     * @param context: to access content resolver to query on the retrieved data
     * @param contentUri: the intent retrieved data holding the image
     * @return String: the real image file path on the device.
     */
    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri)
    {
        // Unlike the variant above, the content URI is queried as given, with no id filter.
        String[] proj = { MediaStore.Images.Media.DATA };
        
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        String result = null;
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst())
                result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }
}
