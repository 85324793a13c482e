/*
 * ArrayAdapter that draws each File as a row with a name, an icon, a size and a modification date,
 * and tints the background of selected rows. Selection lives in selectedFiles, keyed by the file's
 * hashCode, which getItemId also returns. toggleSelection flips an entry and redraws the list.
 * getView then tints every row whose file is in that map, or whose position equals
 * selectedPosition. Folder and file icons are loaded once in the constructor and copied for each
 * row, so a tint on one row stays local to that row.
 */
package app.filebrowser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarinex.pro.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import y.b_2;

public class FileListAdapter extends ArrayAdapter<File>
{
	/**
	 * This field is static and rebuilt by every constructor, so all instances share the most
	 * recently built formatter.
	 */
	public static SimpleDateFormat dateFormat;
	public Drawable folderIcon = null;
	public Drawable fileIcon = null;
	public boolean showAppIcons = false;
	public PorterDuffColorFilter selectionFilter;
	public final SparseArray<File> selectedFiles;
	public final List<Integer> selectedIds;

	/**
	 * Defaults to 0, so the first row is tinted until another position is set.
	 */
	public int selectedPosition;

	public FileListAdapter(  Context context, List<File> data, int resource, String fileExtensions )
	{
		super( context, resource, R.id.text, data );
		FileListAdapter.dateFormat = new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss" );
		selectedFiles = new SparseArray<>();
		selectedIds = new LinkedList<Integer>();
		folderIcon = b_2.c_2.b( getContext(), R.drawable.ic_folder );
		fileIcon = b_2.c_2.b( getContext(), R.drawable.ic_file );
		TypedValue typedValue = new TypedValue();
		Resources.Theme theme = getContext().getTheme();
		theme.resolveAttribute( android.R.attr.colorAccent, typedValue, true );
		int colorAccent = typedValue.data;
		// Keeps the accent colour's RGB and fixes alpha at 40 of 255 for the selection tint.
		int FILTER_COLOR = Color.argb( 40, Color.red( colorAccent ), Color.green( colorAccent ), Color.blue( colorAccent ) );

		selectionFilter = new PorterDuffColorFilter( FILTER_COLOR, PorterDuff.Mode.MULTIPLY );
	}

	public void toggleSelection( int pos )
	{
		// The file's hashCode is the selection key, and getItemId returns the same value, so
		// selection keys and row ids match. Toggling the same row twice adds the entry and then
		// removes it.
		int index = (int) getItem( pos ).hashCode();
		File s = selectedFiles.get( index, null );
		if ( s == null )
		{
			selectedFiles.append( index, getItem( pos ) );
		}
		else
		{
			selectedFiles.delete( index );
		}
		this.notifyDataSetChanged();
	}

	@Override
	public long getItemId( int position )
	{
		return getItem( position ).hashCode();
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{
		// super.getView inflates or reuses the row layout and fills R.id.text. The cast requires
		// that layout's root to be a ViewGroup.
		ViewGroup view = (ViewGroup) super.getView( position, convertView, parent );
		TextView t1 = view.findViewById( R.id.text );
		TextView txt_size = view.findViewById( R.id.txt_size );
		TextView txt_date = view.findViewById( R.id.txt_date );

		// The date is reset to visible because a recycled row may still have it hidden from a
		// folder with no timestamp.
		txt_date.setVisibility( View.VISIBLE );

		File o = getItem( position );

		if ( o == null )
		{
			return view;
		}

		t1.setText( o.getName() );

		Drawable icon = null;
		if ( o.isDirectory() )
		{
			// Each row gets a new copy of the shared icon, so the hidden-file tint applied further
			// down does not spread to other rows.
			icon = folderIcon.getConstantState().newDrawable();
			txt_size.setText( "" );
			// File.lastModified returns 0 when the time can't be read, so such folders show no
			// date at all.
			if ( o.lastModified() != 0 )
			{
				txt_date.setText( dateFormat.format( new Date( o.lastModified() ) ) );
			}
			else
			{
				txt_date.setVisibility( View.GONE );
			}
		}
		else
		{
			if ( showAppIcons )
			{
				// Use the icon of the first app that can open this file type
				Context context = getContext();
				Uri uri = Uri.fromFile( o );
				Intent intent = new Intent( "android.intent.action.VIEW" );
				intent.setData( uri );
				String type;
				if ( uri.getScheme().equals( "content" ) )
				{
					type = context.getApplicationContext().getContentResolver().getType( uri );
				}
				else
				{
					String extension = MimeTypeMap.getFileExtensionFromUrl( uri.toString() );
					type = MimeTypeMap.getSingleton().getMimeTypeFromExtension( extension.toLowerCase() );
				}
				intent.setType( type );
				PackageManager packageManager = context.getPackageManager();
				Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities( intent, 0 ).iterator();
				Drawable appicon = null;
				if ( iterator.hasNext() )
				{
					appicon = iterator.next().loadIcon( packageManager );
				}
				if ( appicon != null )
				{
					appicon = new androidx.appcompat.widget.b_2( appicon, 24.0f ,24.0f );
				}
				icon = appicon;
			}
			if ( icon == null )
			{
				icon = fileIcon;
			}
			icon = icon.getConstantState().newDrawable();

			long lnt = (long) (o.length());
			DecimalFormat formater = new DecimalFormat( "###.#" );
			String fsize = " KB";
			float flen = 0;
			// Integer division runs before the float steps. For example, 5,000,000 bytes gives
			// 4882, then 4.768, printed as "4.8 MB". Files of 1024 bytes or less leave flen at 0
			// and show "0 KB".
			if ( lnt > 1024 )
			{
				flen = lnt / 1024;
				fsize = " KB";
				if ( flen > 1024 )
				{
					flen = flen / 1024;
					fsize = " MB";
					if ( flen > 1024 )
					{
						flen = flen / 1024;
						fsize = " GB";
					}
				}
			}
			txt_size.setText( formater.format( flen ) + fsize );
			txt_date.setText( dateFormat.format( new Date( o.lastModified() ) ) );
		}

		if ( o.isHidden() )
		{
			PorterDuffColorFilter HIDDEN_COLOR_MULTIPLY = new PorterDuffColorFilter( 0x80ffffff, PorterDuff.Mode.SRC_ATOP );
			
			icon.mutate().setColorFilter( HIDDEN_COLOR_MULTIPLY );
		}
		t1.setCompoundDrawablesWithIntrinsicBounds( icon, null, null, null );
		View v = view.findViewById( R.id.root );
		// The background filter is set or cleared on every call, because a recycled view keeps the
		// filter of the row it last showed.
		if ( selectedFiles.get( o.hashCode(), null ) == null )
		{
			if ( position == selectedPosition )
			{
				v.getBackground().setColorFilter( selectionFilter );
			}
			else
			{
				v.getBackground().clearColorFilter();
			}
		}
		else
		{
			v.getBackground().setColorFilter( selectionFilter );
		}

		return view;
	}
}
