package cn.com.zenvinia.library.LocalGallery;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.robolectric.Robolectric;

/**
 * The phone's media store as the album reads it: one SQLite table of images behind the "media"
 * authority (the columns a phone's media store has for them), and each image a real JPEG file in
 * a folder of external storage. Queries go through SQLiteQueryBuilder as on a phone, so the
 * album's DISTINCT, GROUP BY and "limit" tricks work as they do there.
 */
public class PhoneMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers a fresh, empty media store for this test. */
    public static PhoneMediaStore install() {
        return Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _size INTEGER,"
                + " _display_name TEXT, mime_type TEXT, bucket_id TEXT, bucket_display_name TEXT,"
                + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, latitude DOUBLE,"
                + " longitude DOUBLE, orientation INTEGER, width INTEGER, height INTEGER, title TEXT, picasa_id TEXT)");
        db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT, image_id INTEGER, _data TEXT,"
                + " kind INTEGER, width INTEGER, height INTEGER)");
        return true;
    }

    /**
     * Writes a JPEG of one colour into DCIM/album on external storage, taken at takenMillis
     * (also its modified time), and adds its row as the phone's media scanner would.
     */
    public File addImage(String album, String name, long takenMillis, int color) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + album);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] bytes = out.toByteArray();
        // A camera photo is well over the 20 KB the album asks for; trailing bytes after the JPEG
        // end marker are ignored by decoders.
        if (bytes.length < 30000) {
            bytes = Arrays.copyOf(bytes, 30000);
        }
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bytes);
        fos.close();
        file.setLastModified(takenMillis);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_size", file.length());
        values.put("_display_name", name);
        values.put("mime_type", "image/jpeg");
        values.put("bucket_id", String.valueOf(dir.getAbsolutePath().toLowerCase().hashCode()));
        values.put("bucket_display_name", album);
        values.put("date_added", takenMillis / 1000);
        values.put("date_modified", takenMillis / 1000);
        values.put("datetaken", takenMillis);
        values.put("orientation", 0);
        values.put("width", 320);
        values.put("height", 240);
        values.put("title", name.substring(0, name.lastIndexOf('.')));
        long id = db.insert("images", null, values);
        // The phone's mini thumbnail of it.
        ContentValues thumb = new ContentValues();
        thumb.put("image_id", id);
        thumb.put("_data", file.getAbsolutePath());
        thumb.put("kind", MediaStore.Images.Thumbnails.MINI_KIND);
        db.insert("thumbnails", null, thumb);
        return file;
    }

    public File addImage(String album, String name, long takenMillis) throws Exception {
        return addImage(album, name, takenMillis, Color.GREEN);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(uri));
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** content://media/external/images/thumbnails or .../images/media */
    private static String table(Uri uri) {
        return uri.getPath().contains("/thumbnails") ? "thumbnails" : "images";
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/image";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }
}
