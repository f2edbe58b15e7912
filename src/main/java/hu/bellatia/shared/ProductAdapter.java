/*
 * Lists purchasable products as cards, each showing a title, price and description. Each card's
 * title card and button card are tinted with the product's color. Rows come from the
 * package-visible items list. A tap anywhere on a row calls the BillingActivity's purchase with
 * that product's code and a fixed category string.
 */
package hu.bellatia.shared;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; rows appear only once this list is filled and the adapter is notified.
     */
    ArrayList<Product> items = new ArrayList<>();
    /**
     * Receives every purchase tap from the view holders.
     */
    private BillingActivity listener;


    ProductAdapter(BillingActivity listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ProductViewHolder) holder, position);
    }

    public void bindItem(ProductViewHolder holder, int i) {
        Product product = items.get(i);
        holder.titleView.setText(product.title);
        holder.priceView.setText(product.price);
        holder.descriptionView.setText(product.description);
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a few color names, and throws
        // IllegalArgumentException for anything else.
        holder.titleCard.setCardBackgroundColor(Color.parseColor(product.color));
        holder.buttonCard.setCardBackgroundColor(Color.parseColor(product.color));
    }

    public ProductViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Resources.Layouts.product_row, parent, false);
        return new ProductViewHolder(view);
    }


    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView, priceView, descriptionView;
        CardView titleCard, buttonCard;

        ProductViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(Resources.Ids.subscription_title);
            this.priceView = (TextView) itemView.findViewById(Resources.Ids.subscription_price);
            this.descriptionView = (TextView) itemView.findViewById(Resources.Ids.subscription_description);
            this.titleCard = (CardView) itemView.findViewById(Resources.Ids.subscription_title_card);
            this.buttonCard = (CardView) itemView.findViewById(Resources.Ids.subscription_button);

            // The listener covers the whole row, not just the button card.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so a recycled holder buys the product it
            // currently shows; the second argument is a fixed category string.
            listener.purchase(items.get(getAdapterPosition()).productCode, "3Z0IvBisXq");
        }
    }
}
