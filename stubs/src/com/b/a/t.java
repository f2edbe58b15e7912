// Stand-in for Picasso under its obfuscated name: hands on to the real com.squareup.picasso 2.5.2.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The instance. */
    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    /** A request for an image URL. */
    public Request a(String url) {
        return new Request(picasso.load(url));
    }

    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** Loads the image into the view. */
        public void a(ImageView view) {
            creator.into(view);
        }
    }
}
