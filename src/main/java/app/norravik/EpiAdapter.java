package app.norravik;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinex.fun.model.bean.priletia.VidEpi;
import com.quarinex.fun.ui.main.home.norravik.epi.NorravikEpiActivity;
import com.quarinex.pro.R;

import java.util.List;

public final class EpiAdapter extends yg.c_2 {
    public final List epis;

    public EpiAdapter(List list, NorravikEpiActivity norravikEpiActivity, List epis) {
        super(list);
        this.epis = epis;
    }

    /**
     * Inflates a fresh row for each episode; with attachToRoot false the row is not added to
     * parent here.
     */
    @Override
    public View a(yg.a_2 parent, int i, Object obj) {
        VidEpi vidEpi = (VidEpi) obj;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anime_epi, parent, false);
        aa.e_2.d(view, "this");
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        aa.e_2.d(textView, "this.tv_title");
        StringBuilder sb = new StringBuilder();
        sb.append("E: ");
        // A null episode or title gives the text "E: null", since StringBuilder appends null as
        // that word. The pattern runs to the last non-digit, so in "Ep 12" it covers "Ep " and
        // leaves "12".
        String title = vidEpi == null ? null : vidEpi.getTitle();
        // Keep only the trailing episode number
        sb.append(title == null ? null : new kk.e_2(".*[^0-9]").c(title, ""));
        textView.setText(sb.toString());
        e4.a_2 apply = new e4.f_2().b();
        aa.e_2.d(apply, "RequestOptions()\n       …            .centerCrop()");
        com.bumptech.glide.b_2.e(view.getContext()).j().a((e4.f_2) apply).C(vidEpi == null ? null : vidEpi.getImg()).B((ImageView) view.findViewById(R.id.imageView));
        return view;
    }
}
