/*
 * Lists the device's videos whose stored path contains "GrayScaleVideo" as a grid of thumbnails
 * with file names, and opens a tapped one in MyScaleVideoview. onCreate sets up the header font,
 * the ads and the navigation buttons, then starts VideoLoad. VideoLoad's background step queries
 * MediaStore and fills the shared fields count, thumbnails and arrPath, and its onPostExecute
 * attaches an ImageAdapter that reads those fields on the main thread. The adapter is created only
 * after loading ends, because getView indexes those arrays by grid position. Back, the top back
 * button and the top more-apps button all return to Scale_StartActivity with CLEAR_TOP.
 */
package valrotra.grayscalevideo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MyScaleVideoActivity extends Activity {

	TextView backheader;
	GridView imagegrid;
	AdRequest adRequest, adRequest1, adRequest2;
	private InterstitialAd interstitial;
	private ImageAdapter imageAdapter;
	/**
	 * Number of matching videos, which is also the adapter's row count; it stays 0 until
	 * VideoLoad's background step sets it from the cursor.
	 */
	private int count;
	/**
	 * Parallel to arrPath: entry i holds the thumbnail for the video at cursor row i, so both
	 * arrays always have length count.
	 */
	private Bitmap[] thumbnails;
	private boolean[] thumbnailsselection;
	/**
	 * Full file path for each row, used for the cell label and passed to the player when a cell is
	 * tapped.
	 */
	private String[] arrPath;
	private ProgressDialog progressDialog;
	/** Progress dialog type (progress) */
	public static final int progress_bar_type = 0;

	InputStream in = null;
	OutputStream out = null;
	ImageView topback, topmoreapp;
	ArrayList<String> videopath = new ArrayList<String>();
	RelativeLayout layout, layout1;

	File orignalname, chagename;
	private Context context;
	int sizeoffile;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform rejects the
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.myscalevideoactivity);

		try {
			try {
				// If the font asset cannot be loaded, the failure is caught below and the header
				// keeps its default font in debug builds.
				backheader = (TextView) findViewById(R.id.toptxt);
				Typeface type = Typeface.createFromAsset(getAssets(),
						"LittleLordFontleroyNF.otf");
				backheader.setTypeface(type);
				backheader.setText("Gray Scale Video");
			} catch (NumberFormatException e) {
				// In debug builds the error is printed and onCreate goes on to the next block; in
				// release builds it is rethrown and ends onCreate. Every catch in this class
				// follows that same rule.
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NoSuchMethodError e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (IllegalArgumentException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NullPointerException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (Exception e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			}

			try {
				layout = (RelativeLayout) findViewById(R.id.adView);
				layout1 = (RelativeLayout) findViewById(R.id.adView1);
				// Three separate requests are built: adRequest for the interstitial and one for
				// each banner container.
				adRequest = new AdRequest.Builder().build();
				adRequest1 = new AdRequest.Builder().build();
				adRequest2 = new AdRequest.Builder().build();
			} catch (NumberFormatException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NoSuchMethodError e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (IllegalArgumentException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NullPointerException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (Exception e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			}

			try {
				interstitial = new InterstitialAd(this);
				interstitial.setAdUnitId(Scale_Glob.InterstitialAd);
				// The listener below shows the interstitial as soon as it loads, so it appears
				// over the grid whenever it becomes available; isLoaded guards the show call.
				interstitial.loadAd(adRequest);
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						if (interstitial.isLoaded()) {
							interstitial.show();
						}

					}

					// A failed load leaves no interstitial and nothing retries it.
					public void onAdFailedToLoad(int errorCode) {
						// Code to be executed when an ad request fails.

					}
				});
			} catch (NullPointerException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NoSuchMethodError e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			}

			try {
				// A banner is added only when a network is active or connecting; otherwise the
				// container is set GONE so it takes no space in the layout.
				if (isOnline()) {
					layout.setVisibility(View.VISIBLE);
					try {
						// Any failure while building or loading this banner is swallowed by the
						// catch below, leaving the container visible but empty.
						AdView adView = new AdView(this);
						adView.setAdSize(AdSize.SMART_BANNER);
						adView.setAdUnitId(Scale_Glob.BannerAd);
						layout.addView(adView);
						adView.loadAd(adRequest1);
					} catch (Exception e) {

					}
				} else {
					layout.setVisibility(View.GONE);
				}

			} catch (NullPointerException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NoSuchMethodError e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			}

			try {
				// The second container repeats the same steps with a new AdView and adRequest2,
				// since a view can sit in only one parent.
				if (isOnline()) {
					layout1.setVisibility(View.VISIBLE);
					try {
						AdView adView = new AdView(this);
						adView.setAdSize(AdSize.SMART_BANNER);
						adView.setAdUnitId(Scale_Glob.BannerAd);
						layout1.addView(adView);
						adView.loadAd(adRequest2);
					} catch (Exception e) {

					}
				} else {
					layout1.setVisibility(View.GONE);
				}

			} catch (NullPointerException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NoSuchMethodError e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			}

			topback = (ImageView) findViewById(R.id.btnback);
			topback.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					try {
						Intent start = new Intent(getApplicationContext(),
								Scale_StartActivity.class);
						// With CLEAR_TOP, if Scale_StartActivity is already in the task, the
						// activities above it are removed and it is brought forward; finish() then
						// ends this screen.
						start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(start);
						finish();
						overridePendingTransition(R.anim.scale_push_down_in,
								R.anim.scale_push_down_out);

					} catch (NumberFormatException e) {
						if (BuildConfig.DEBUG)
							e.printStackTrace();
						else
							throw e;
					} catch (NoSuchMethodError e) {
						if (BuildConfig.DEBUG)
							e.printStackTrace();
						else
							throw e;
					} catch (IllegalArgumentException e) {
						if (BuildConfig.DEBUG)
							e.printStackTrace();
						else
							throw e;
					} catch (NullPointerException e) {
						if (BuildConfig.DEBUG)
							e.printStackTrace();
						else
							throw e;
					} catch (Exception e) {
						if (BuildConfig.DEBUG)
							e.printStackTrace();
						else
							throw e;
					}
				}
			});

			topmoreapp = (ImageView) findViewById(R.id.btnmoreapp);
			// This button runs the same navigation as the back button: it returns to
			// Scale_StartActivity.
			topmoreapp.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					try {
						Intent start = new Intent(getApplicationContext(),
								Scale_StartActivity.class);
						start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(start);
						finish();
						overridePendingTransition(R.anim.scale_push_down_in,
								R.anim.scale_push_down_out);

					} catch (NumberFormatException e) {
						if (BuildConfig.DEBUG)
							e.printStackTrace();
						else
							throw e;
					} catch (NoSuchMethodError e) {
						if (BuildConfig.DEBUG)
							e.printStackTrace();
						else
							throw e;
					} catch (IllegalArgumentException e) {
						if (BuildConfig.DEBUG)
							e.printStackTrace();
						else
							throw e;
					} catch (NullPointerException e) {
						if (BuildConfig.DEBUG)
							e.printStackTrace();
						else
							throw e;
					} catch (Exception e) {
						if (BuildConfig.DEBUG)
							e.printStackTrace();
						else
							throw e;
					}
				}
			});

			// start loading video..

			context = this;

			try {
				imagegrid = (GridView) findViewById(R.id.mainlistgridview);
				// context was assigned just above this block. execute() runs onPreExecute at once
				// on this thread, and onPreExecute builds its dialog from context, so that
				// assignment must stay before this call.
				new VideoLoad().execute();
			} catch (NumberFormatException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NoSuchMethodError e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (IllegalArgumentException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NullPointerException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (Exception e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			}
		} catch (NumberFormatException e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (NoSuchMethodError e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (IllegalArgumentException e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (NullPointerException e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no connection at all; otherwise both connected and
		// still-connecting states count as online.
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	/**
	 * Caches a cell's two child views as its tag, so a recycled cell skips the findViewById calls.
	 */
	class ViewHolder {
		Scale_SquareImageView imageview;
		int id;
		TextView videofilename;

	}

	public class ImageAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public ImageAdapter() {

			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		/**
		 * Because the adapter is only created in onPostExecute, count already matches the array
		 * lengths whenever the grid asks for it.
		 */
		public int getCount() {
			return count;
		}

		/**
		 * Rows have no separate data object; the item and its id are both the position itself.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;

			// A new cell is inflated and gets a fresh holder as its tag; a recycled cell reads its
			// holder back from the tag.
			if (convertView == null) {
				try {
					holder = new ViewHolder();

					convertView = mInflater.inflate(
							R.layout.iconscalevideoactivity, null);
					holder.imageview = (Scale_SquareImageView) convertView
							.findViewById(R.id.picture);
					holder.videofilename = (TextView) convertView
							.findViewById(R.id.filename);

					convertView.setTag(holder);
				} catch (NumberFormatException e) {
					// In debug builds a failure here returns convertView without binding it, or
					// null if inflation itself failed.
					if (BuildConfig.DEBUG)
						e.printStackTrace();
					else
						throw e;
					return convertView;
				} catch (NoSuchMethodError e) {
					if (BuildConfig.DEBUG)
						e.printStackTrace();
					else
						throw e;
					return convertView;
				} catch (IllegalArgumentException e) {
					if (BuildConfig.DEBUG)
						e.printStackTrace();
					else
						throw e;
					return convertView;
				} catch (NullPointerException e) {
					if (BuildConfig.DEBUG)
						e.printStackTrace();
					else
						throw e;
					return convertView;
				} catch (Exception e) {
					if (BuildConfig.DEBUG)
						e.printStackTrace();
					else
						throw e;
					return convertView;
				}

			} else {
				try {
					holder = (ViewHolder) convertView.getTag();
				} catch (NumberFormatException e) {
					if (BuildConfig.DEBUG)
						e.printStackTrace();
					else
						throw e;
					return convertView;
				} catch (NoSuchMethodError e) {
					if (BuildConfig.DEBUG)
						e.printStackTrace();
					else
						throw e;
					return convertView;
				} catch (IllegalArgumentException e) {
					if (BuildConfig.DEBUG)
						e.printStackTrace();
					else
						throw e;
					return convertView;
				} catch (NullPointerException e) {
					if (BuildConfig.DEBUG)
						e.printStackTrace();
					else
						throw e;
					return convertView;
				} catch (Exception e) {
					if (BuildConfig.DEBUG)
						e.printStackTrace();
					else
						throw e;
					return convertView;
				}

			}

			try {
				// Each view's id is set to its position so the shared click handler can tell which
				// row was tapped; for example, the cell at position 3 gets id 3 and a tap opens
				// arrPath[3].
				holder.videofilename.setId(position);
				holder.imageview.setId(position);
				// MediaStore may return no thumbnail for a video; a null bitmap here just leaves
				// the image empty.
				holder.imageview.setImageBitmap(thumbnails[position]);
				// The label font is read from the assets again each time a cell is bound.
				Typeface type = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "euphemia.ttf");
				holder.videofilename.setTypeface(type);

				// Only the last path segment is shown; for example, "/sdcard/GrayScaleVideo/a.mp4"
				// shows as "a.mp4".
				holder.videofilename.setText(new File(arrPath[position])
						.getName());

				holder.id = position;
				// A new listener is set on every bind and replaces the one left on a recycled
				// cell.
				holder.imageview.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// the view id holds the grid position
							int id = v.getId();
							Intent intent = new Intent(MyScaleVideoActivity.this,
									MyScaleVideoview.class);
							// The player reads the extras under the keys "videofilename" and
							// "songpostion", so those exact spellings must match on both sides.
							intent.putExtra("videofilename", arrPath[id]);
							intent.putExtra("songpostion", id);
							startActivity(intent);
							overridePendingTransition(R.anim.scale_push_up_in,
									R.anim.scale_push_up_out);

						} catch (NumberFormatException e) {
							if (BuildConfig.DEBUG)
								e.printStackTrace();
							else
								throw e;
						} catch (NoSuchMethodError e) {
							if (BuildConfig.DEBUG)
								e.printStackTrace();
							else
								throw e;
						} catch (IllegalArgumentException e) {
							if (BuildConfig.DEBUG)
								e.printStackTrace();
							else
								throw e;
						} catch (NullPointerException e) {
							if (BuildConfig.DEBUG)
								e.printStackTrace();
							else
								throw e;
						} catch (Exception e) {
							if (BuildConfig.DEBUG)
								e.printStackTrace();
							else
								throw e;
						}

					}
				});

			} catch (NumberFormatException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NoSuchMethodError e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (IllegalArgumentException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NullPointerException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (Exception e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			}

			return convertView;
		}
	}

	private class VideoLoad extends AsyncTask<Void, Void, Void> {
		/**
		 * The task keeps its own dialog, shown in onPreExecute and dismissed in onPostExecute.
		 */
		private ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			// The dialog is indeterminate and stays up until onPostExecute dismisses it.
			progressDialog = ProgressDialog.show(context, "Loding Video",
					"Please wait...", true);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Only the file path and row id are read. The LIKE pattern has % on both sides, so
				// any path containing the substring matches, and rows come back ordered by _ID.
				String[] columns = { MediaStore.Video.Media.DATA,
						MediaStore.Video.Media._ID };
				String selection = MediaStore.Video.Media.DATA + " like?";
				String[] selectionArgs = { "%GrayScaleVideo%" };

				Cursor videocursor = managedQuery(
						MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
						selection, selectionArgs, MediaStore.Video.Media._ID);
				int idColumnIndex = videocursor
						.getColumnIndex(MediaStore.Video.Media._ID);
				// count is set before the arrays are sized so all three agree. If the query yields
				// no cursor, the exception comes before this line; in debug builds count then
				// stays 0 and the grid shows nothing.
				count = videocursor.getCount();
				thumbnails = new Bitmap[count];
				arrPath = new String[count];
				thumbnailsselection = new boolean[count];
				for (int i = 0; i < count; i++) {
					// Each row is visited by position. getThumbnail can produce or decode a
					// bitmap, which is why this loop runs off the main thread.
					videocursor.moveToPosition(i);
					int id = videocursor.getInt(idColumnIndex);
					// The DATA column index is looked up on every pass, but it is the same for
					// every row.
					int dataColumnIndex = videocursor
							.getColumnIndex(MediaStore.Video.Media.DATA);
					thumbnails[i] = MediaStore.Video.Thumbnails
							.getThumbnail(getApplicationContext()
									.getContentResolver(), id,
									MediaStore.Video.Thumbnails.MINI_KIND,
									null);
					arrPath[i] = videocursor.getString(dataColumnIndex);

				}

			} catch (NumberFormatException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NoSuchMethodError e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (IllegalArgumentException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NullPointerException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (Exception e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog is dismissed first, so it closes even if attaching the adapter fails.
			progressDialog.dismiss();

			try {

				// The adapter is built only now, after doInBackground has filled count, thumbnails
				// and arrPath. AsyncTask runs this method after the background step, so those
				// writes are visible here.
				imageAdapter = new ImageAdapter();
				imagegrid.setAdapter(imageAdapter);
			} catch (NumberFormatException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NoSuchMethodError e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (IllegalArgumentException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (NullPointerException e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			} catch (Exception e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
				else
					throw e;
			}
			super.onPostExecute(result);
		}
	}

	@Override
	public void onBackPressed() {
		// This replaces the default back behaviour with the same return to the start screen that
		// the top buttons use.
		try {
			Intent start = new Intent(getApplicationContext(),
					Scale_StartActivity.class);
			start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(start);
			finish();
			overridePendingTransition(R.anim.scale_push_down_in,
					R.anim.scale_push_down_out);

		} catch (NumberFormatException e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (NoSuchMethodError e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (IllegalArgumentException e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (NullPointerException e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		}

	}

}
