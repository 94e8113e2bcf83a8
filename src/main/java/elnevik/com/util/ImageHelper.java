package elnevik.com.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.IOException;

/**
 * Covers the deprecated managedQuery and inPurgeable uses below.
 */
@SuppressWarnings("deprecation")
public class ImageHelper {
    private static ImageHelper instance;
    private Uri captureUri;

    /**
     * The single instance keeps captureUri between openCamera and the later result handling.
     */
    public static ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
        return instance;
    }

    /**
     * Calculates the largest power-of-two sample size that keeps both halved
     * dimensions at least as large as the requested ones.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // E.g. 4000x3000 with a request of 1000x750: the halves are 2000x1500; size 1 and size 2
        // both pass, giving 4; at 4, 2000/4 = 500 < 1000 stops the loop. A sample size of 4
        // decodes 1000x750.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2
            // and keeps both height and width larger than the requested height and width.
            while ((halfWidth / inSampleSize) >= reqWidth && (halfHeight / inSampleSize) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Starts the camera, saving the picture into a new media store entry.
     *
     * @param activity Current activity
     */
    public void openCamera(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "imageTitle");
        captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        activity.startActivityForResult(intent, 400);
    }

    public Uri getCaptureUri() {
        return captureUri;
    }

    /**
     * If the query fails, e.g. no DATA column or a null cursor, the uri's own path is returned
     * instead.
     */
    public String getPathFromUri(Activity activity, Uri intentData) {
        String path = "";
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.managedQuery(intentData, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        } catch (Exception e) {
            //  fall back to the uri path
            path = intentData.getPath();
        }

        return path;
    }

    private FirebaseStorage getStorage() {
        return FirebaseStorage.getInstance();
    }

    private StorageReference getUsersStorageRef() {
        return getStorage().getReferenceFromUrl("gs://app-bucket.example/Users/");
    }

    public StorageReference getUserFileRef(String fileName) {
        return getUsersStorageRef().child(fileName);
    }

    /**
     * Opens a chooser to pick an image from the internal media store.
     *
     * @param activity Activity to start the intent from
     */
    public void pickImage(Activity activity) {
        // EXTRA_ALLOW_MULTIPLE false limits the pick to one image; the result returns with request
        // code 300.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        activity.startActivityForResult(Intent.createChooser(intent, "تحديد الصورة"), 300);
    }

    /**
     * Decodes the image file scaled to the target width while keeping its aspect ratio,
     * then rotates it according to its EXIF orientation.
     */
    public Bitmap decodeScaledBitmap(String imageFilePath, float targetViewWidth) {
        Bitmap scaledBitmap, bitmap=null;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(imageFilePath, options);

        int actualWidth = options.outWidth; //  width of real picture
        int actualHeight = options.outHeight; //  height  ""   ""

        // E.g. a 4000x3000 file with target width 1000: height 1000/4000*3000 = 750, imgRatio
        // (float)(4000/3000) = 1.0, target ratio 1000/750 ≈ 1.33. The first branch then gives
        // 750/3000*4000 = 1000 by 750.
        float targetViewHeight = targetViewWidth / actualWidth * actualHeight; //  height matching the target width
        float imgRatio = (float) (actualWidth / actualHeight); //  ratio of picture (integer division)
        float targetViewRatio = targetViewWidth / targetViewHeight; //  ratio of target view

        if (actualHeight > targetViewHeight || actualWidth > targetViewWidth) { //  if picture dims are bigger in any way than target view, scale it
            if (imgRatio < targetViewRatio) {
                actualWidth = (int) (targetViewHeight / actualHeight * actualWidth);
                actualHeight = (int) targetViewHeight;
            } else if (imgRatio > targetViewRatio) {
                actualHeight = (int) targetViewHeight;
                actualWidth = (int) targetViewWidth;
            } else {
                actualHeight = (int) targetViewHeight;
                actualWidth = (int) targetViewWidth;
            }
        }

        //  sample the image down as close to the required size as possible
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

        //  decoding options
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try { //  decode the sampled bitmap
            bitmap = BitmapFactory.decodeFile(imageFilePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            scaledBitmap = null;
            exception.printStackTrace();
        }
        // An OutOfMemoryError here or in the decode above leaves that bitmap null: there is nothing
        // to draw, and null is returned as when EXIF can't be read.
        if (bitmap == null || scaledBitmap == null) {
            return null;
        }

        //  find dimensions to compute max scale
        float ratioX = actualWidth / (float)options.outWidth;
        float ratioY = actualHeight / (float)options.outHeight;

        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        //  convert and resize bitmap to required dimensions
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is centred on the canvas middle, which is also the pivot of the scale.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth()/2,
                middleY - bitmap.getHeight()/2, new Paint(Paint.FILTER_BITMAP_FLAG));

        ExifInterface exif;

        try {//  rotate by EXIF orientation and return it
            exif = new ExifInterface(imageFilePath);
            // EXIF orientations 6, 3 and 8 rotate by 90, 180 and 270 degrees. Any other value,
            // including the default 0, leaves the bitmap unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            // A 90 or 270 degree rotation swaps width and height. When EXIF cannot be read, null
            // is returned and the scaled bitmap is dropped.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            return scaledBitmap;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
