package hu.bellatia.shared;

/**
 * A subscription the store offers, with the Play Store's title, price and description and the
 * server's colour.
 */
public class Product {
    final String title;
    final String productCode;
    final String price;
    final String description;
    final String color;

    public Product(String title, String productCode, String price, String description, String color) {
        this.title = title;
        this.productCode = productCode;
        this.price = price;
        this.description = description;
        this.color = color;
    }
}
