/*
 * Backs the article RecyclerView. It keeps its own copy of the article list and inflates one row
 * layout per holder. Each row's image, title and lead are filled by position, and a tap on a row
 * goes back to the owning ArticleListFragment's openArticle.
 */
package hu.bellatia.shared;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ArticleAdapter extends RecyclerView.Adapter {
    /**
     * setArticles replaces the contents of this list rather than the reference, so the caller can
     * clear its own list afterwards without changing the rows shown.
     */
    private ArrayList<Article> articles;
    private final ArticleListFragment listener;

    ArticleAdapter(ArticleListFragment listener) {
        articles = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createHolder builds only ArticleHolder, so every holder passed here can be cast to it.
        bindArticle((ArticleHolder) holder, position);
    }

    public void bindArticle(ArticleHolder holder, int position) {
        Article article = articles.get(position);
        holder.image.setImageBitmap(article.thumbnail);
        holder.title.setText(article.title);
        holder.lead.setText(article.lead);

        // The holder's position field receives the article id; the click handler does not use it
        // and looks the article up by adapter position instead.
        holder.position = article.id;
    }

    void setArticles(ArrayList<Article> articles) {
        this.articles.clear();
        this.articles.addAll(articles);
    }

    public ArticleHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Resources.Layouts.article_item, parent, false);
        return new ArticleHolder(view);
    }

    public class ArticleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView title;
        TextView lead;
        int position;

        ArticleHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(Resources.Ids.imageView);
            title = (TextView) v.findViewById(Resources.Ids.titleView);
            lead = (TextView) v.findViewById(Resources.Ids.leadView);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index in articles, so the tapped article
            // is the one passed to the fragment.
            listener.openArticle(articles.get(getAdapterPosition()));
        }
    }
}
