/*
 * View holder for a simple row with title, subtitle and icon views, looked up once in the
 * constructor so binding code avoids repeated searches of the view tree.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public class SimpleItemViewHolder extends BaseViewHolder2
{

    /**
     * Kept in its own field, though the base class receives the same view.
     */
    private final View itemView;
    /**
     * Only title and icon have getters in this class.
     */
    private TextView title;
    private TextView subtitle;
    private ImageView icon;

    public SimpleItemViewHolder(View simpleItemView)
    {
        super(simpleItemView);
        // Each lookup is checked non-null, so a layout lacking text1, text2 or ivIcon fails here
        // at construction rather than when a row is bound.
        Intrinsics.checkNotNullParameter(simpleItemView, "simpleItemView");
        this.itemView = simpleItemView;
        View findViewById = simpleItemView.findViewById(ViewIds6.text1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "simpleItemView.findViewById(R.id.text1)");
        this.title = (TextView) findViewById;
        View findViewById2 = simpleItemView.findViewById(ViewIds6.text2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "simpleItemView.findViewById(R.id.text2)");
        this.subtitle = (TextView) findViewById2;
        View findViewById3 = simpleItemView.findViewById(ViewIds6.ivIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "simpleItemView.findViewById(R.id.ivIcon)");
        this.icon = (ImageView) findViewById3;
    }

    @Override
    public TextView getTitle()
    {
        return this.title;
    }

    public ImageView getIcon()
    {
        return this.icon;
    }

    public final View getItemView()
    {
        return this.itemView;
    }
}
