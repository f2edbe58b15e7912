/*
 * Fills the shared App settings with this app's name, slogan, colors, icon, contact and server
 * values, then hands over to the base App.onCreate.
 */
package hu.bellatia.tipster365;

import hu.bellatia.shared.App;
import hu.bellatia.shared.AppConfig;

public class Tipster365Application extends App {

    @Override
    public void onCreate() {

        // A fresh AppConfig is assigned before super.onCreate, so base setup and services such as
        // the token handler read these values through App.settings.
        settings = new AppConfig();
        // serverUrl, apiKey and licenseKey are kept exactly as these strings; the token handler
        // appends its path to serverUrl as stored.
        settings.serverUrl = "Y1eNWdeGHlGIWRjn+p2uN9B5HppHYORW6FEFoacEdmvtYI5g9JnQDWaNkbJ3epkL";
        settings.apiKey = "FOyH+e7jHtsB7NQv4B0O5m==";
        settings.licenseKey = "OGVWW9p3DTavRlcm9V2/QEqReMH4p1fUoyX1RTtThimNTe1dvkgqoafRSnmrc7TOM6s16hmKWOIMJZE2xO12iQol2/aLcgxM/TEc1QM4WVq+wmIT4GCgYKhP1MDJFQ9syGVM2Gr/Pj5a32AjfFWV3z+VJNG3LLFLIAKo5DDlDoUPOVc9KNyc2+Kc06apgASskBoWjlA5iqTU9OW71VEbkBQkf8uBATW3JLVsozOoa2j89CrYlh10d56lmMj4Y5OZc9HE28e9qH4CZ1rgUB5ryDmQIo4klP7ul1MYNEUpMqrg9imP2KQ10B7VBWvXf9RVFrdx6iuesAGGYSEFQdUALKCF1gKGCgqtS/HhOw2fodMqZ7MqIhsUjoJ7T0HgFRsYOguS0LXGkl2+kiic0J9uRzwB58HR9Ejfik6A6xHScC9eRd2wRfaX9fcBpyWCwz6rt8cc/UUqoTogSDnz+CvuelM6Zd4Baax3LoO1xq94oDnDGE+2vDc0Uu35lfQsvQCgIGBXMt50vvPStFauSTFNki==";
        settings.productId = "nosubscription.hu.bellatia";

        settings.analyticsTrackingId = "UA-00000000-0";
        settings.appName = "Tipster365";
        settings.appSlogan = "Personal betting advisor";
        // The colors are kept as hex strings, not parsed color ints.
        settings.primaryColor = "#015138";
        settings.accentColor = "#14805e";
        settings.highlightColor = "#fede1a";
        settings.neutralColor = "#CCCCCC";

        // The icon comes from this app module's own R class.
        settings.iconRes = R.drawable.ic_launcher;
        settings.contactEmail = "info@mail.example";
        settings.facebookAppUrl = "fb://page/000000000000000";
        settings.facebookWebUrl = "http://www.facebook.com/examplepage";

        // Called last so the base class sees fully populated settings.
        super.onCreate();
    }
}
