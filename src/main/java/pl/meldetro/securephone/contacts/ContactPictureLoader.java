/*
 * Supplies small square contact images for ImageViews, each keyed by a sender string. An image
 * comes from a shared LRU cache, from a photo URI decoded on an AsyncTask, or from a generated
 * colored tile showing the sender's first letter. loadPicture checks the cache first. On a miss it
 * places an AsyncDrawable in the view, holding the letter tile and a weak link to the task, and
 * then starts the task. The task caches its result and sets it only if the view still links to
 * that same task, which is how a reused view cancels or ignores a stale load.
 */
package pl.meldetro.securephone.contacts;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactPictureLoader {

    private final LruCache<String, Bitmap> bitmapCache;
    ContentResolver contentResolver;
    int iconSize;
    private Resources resources;

    /**
     * The loader holds only the application context's resolver and resources, so keeping it in a
     * static field does not pin an activity.
     */
    private static ContactPictureLoader instance;

    public static ContactPictureLoader getInstance(Context ctx) {
        if (instance == null) {
            instance = new ContactPictureLoader(ctx);
        }
        return instance;
    }

    public ContactPictureLoader(Context context) {
        Context appContext = context.getApplicationContext();
        contentResolver = appContext.getContentResolver();
        resources = appContext.getResources();
        // Converts 64 density-independent pixels to real pixels, so at density 2.0 every tile is
        // 128 x 128.
        iconSize = (int) (64 * resources.getDisplayMetrics().density);

        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // in bytes
        int memClass = am.getMemoryClass() * 1024 * 1024;
        // The cache budget is one sixteenth of the app's heap class in bytes. A 64 MB class gives
        // 67,108,864 / 16 = 4,194,304 bytes, which holds 64 ARGB_8888 tiles of 128 x 128 at 65,536
        // bytes each.
        int cacheSize = memClass / 16;

        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counts entries in bytes to match the byte budget. LruCache's default counts each
                // entry as 1, which would allow that many bitmaps instead of that many bytes.
                return bitmapSize(key, value);
            }

            protected int bitmapSize(String key, Bitmap value) {
                // getByteCount exists only from API 12 onward, so older versions use row bytes
                // times height instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    return value.getByteCount();
                } else {
                    return value.getRowBytes() * value.getHeight();
                }
            }
        };

    }

    public void loadPicture(String from, String uri, ImageView imageView, int position) {

        // The cache is keyed by the sender string alone, and the uri plays no part in the lookup.
        Bitmap bitmap = getCachedBitmap(from);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (position == 0) {
            if (shouldLoad(from, imageView)) {
                ContactPictureRetrievalTask task = new ContactPictureRetrievalTask(this, imageView, from, uri);
                // The letter tile appears at once as a placeholder, and the drawable carries the
                // task so that a later call on this view can find and cancel it.
                final AsyncDrawable asyncDrawable = new AsyncDrawable(resources, createLetterBitmap(from), task);
                imageView.setImageDrawable(asyncDrawable);
                try {
                    task.startLoading();
                } catch (RejectedExecutionException e) {
                    imageView.setImageBitmap(createLetterBitmap(from));
                }
            }
        }
    }

    private static final int[] colors = {
            0xff33b5e5, 0xffaa66cc, 0xff99cc00, 0xffffbb33,
            0xffff4444, 0xff0099cc, 0xff9933cc, 0xff669900,
            0xffff8800, 0xffcc0000
    };

    private int colorFor(String from) {
        // Lower-casing first means a sender maps to the same one of the ten colors whatever its
        // case.
        int color = from.toLowerCase().hashCode();
        return colors[Math.abs(color) % colors.length];
    }

    private char getLetter(String from) {
        String letter = "";
        // Skips leading non-letters and takes the first ASCII letter, upper-cased, so "3d-Bob"
        // gives 'D'. A string with no ASCII letter falls through to '?'.
        Pattern p = Pattern.compile("[^a-zA-Z]*([a-zA-Z]).*");
        Matcher m = p.matcher(from);
        if (m.matches()) {
            letter = m.group(1).toUpperCase();
        }
        if (letter.length() == 0) {
            return '?';
        } else {
            return letter.charAt(0);
        }
    }

    final Bitmap createLetterBitmap(String from) {
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        bitmap.eraseColor(colorFor(from));
        String letter = Character.toString(getLetter(from));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
        // The text size is three quarters of the tile in integer math, which is 96 px on a 128 px
        // tile.
        paint.setTextSize(iconSize * 3 / 4);
        Rect rect = new Rect();
        paint.getTextBounds(letter, 0, 1, rect);
        float width = paint.measureText(letter);
        // Centers the letter horizontally by its measured width. Vertically, the baseline sits
        // half the glyph's bounds height below the middle, which centers the glyph's height in the
        // tile.
        canvas.drawText(letter, iconSize / 2.0F - width / 2.0F, iconSize / 2.0F + rect.height() / 2.0F, paint);
        return bitmap;
    }

    private void cacheBitmap(String key, Bitmap bitmap) {
        // An existing entry for a key is never replaced, so the first bitmap cached for a sender
        // is the one that stays.
        if (getCachedBitmap(key) == null) {
            bitmapCache.put(key, bitmap);
        }
    }

    private Bitmap getCachedBitmap(String key) {
        return bitmapCache.get(key);
    }

    /**
     * Returns false only when the view's current task is already loading the same sender. A task
     * for a different sender is cancelled, so its onPostExecute never runs for this view.
     */
    private boolean shouldLoad(String from, ImageView imageView) {
        final ContactPictureRetrievalTask bitmapTask = getBitmapTask(imageView);
        //TODO: check if it's ok
        if (bitmapTask != null && from != null) {
            final String taskKey = bitmapTask.getKey();
            if (!from.equals(taskKey)) {
                // Cancel previous task
                bitmapTask.cancel(true);
            } else {
                // The same work is already in progress
                return false;
            }
        }
        // No task associated with the ImageView, or an existing task was
        // cancelled
        return true;
    }

    private ContactPictureRetrievalTask getBitmapTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            // Only an AsyncDrawable links a view to a task. After a final bitmap is set, or once
            // the weak task reference is cleared, the view reports no task.
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapTask();
            }
        }
        return null;
    }

    class ContactPictureRetrievalTask extends AsyncTask<Void, Void, Bitmap> {

        final ContactPictureLoader loader;
        /**
         * Held weakly so a pending load does not keep a discarded view alive. A cleared reference
         * gives null, which getBitmapTask treats as having no task, so nothing is set.
         */
        private final WeakReference<ImageView> imageViewReference;
        private String key;
        private String uri;

        ContactPictureRetrievalTask(ContactPictureLoader loader, ImageView imageView, String key, String uri) {
            this.loader = loader;
            imageViewReference = new WeakReference<ImageView>(imageView);
            this.key = key;
            this.uri = uri;
        }

        public void startLoading(Void... params)
        {
            // Uses the thread pool explicitly because, from Honeycomb on, plain execute() runs
            // tasks one at a time, and separate pictures should be able to load in parallel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            }
            else {
                execute(params);
            }
        }

        public String getKey() {
            return key;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap ret = null;
            if (uri != null) {                       //TODO: Handling cache for photos
                InputStream input = null;
                try {
                    Uri photo = Uri.parse(uri);
                    input = contentResolver.openInputStream(photo);

                    if (input != null) {
                        ret = BitmapFactory.decodeStream(input);
                        if (ret != null) {
                            // Scales to the square tile whatever the photo's aspect ratio, so a
                            // non-square photo is stretched.
                            Bitmap tmp = Bitmap.createScaledBitmap(ret, iconSize, iconSize, true);
                            if (tmp != ret)
                                ret.recycle();       //Bitmap::createScaledBitmap can return the same bitmap it was fed with
                            ret = tmp;
                        }
                    }
                } catch (FileNotFoundException ignored) {

                } finally {
                    try {
                        if (input != null)
                            input.close();
                    } catch (IOException ignored) {

                    }
                }

            }
            // Either outcome is cached under the sender key, so a sender without a readable photo
            // is not looked up again while its tile stays in the cache.
            if (ret == null) {
                ret = loader.createLetterBitmap(key);
                loader.cacheBitmap(key, ret);
            } else {
                loader.cacheBitmap(key, ret);
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (imageViewReference != null) {
                final ImageView imageView = imageViewReference.get();
                final ContactPictureRetrievalTask bitmapTask = getBitmapTask(imageView);
                // Change bitmap only if this process is still associated with it
                if (this == bitmapTask) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }


    }

    static class AsyncDrawable extends BitmapDrawable {
        /**
         * Held weakly so the drawable does not keep a finished task alive. A collected task reads
         * as no task.
         */
        private final WeakReference<ContactPictureRetrievalTask> bitmapWorkerTaskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap, ContactPictureRetrievalTask bitmapWorkerTask) {
            super(res, bitmap);
            bitmapWorkerTaskReference = new WeakReference<ContactPictureRetrievalTask>(bitmapWorkerTask);
        }

        public ContactPictureRetrievalTask getBitmapTask() {
            return bitmapWorkerTaskReference.get();
        }
    }

}
