/*
 * Fills the song database from the JSON array in mysongs and returns a cursor over it. insertToDB
 * calls loadJson, which parses the array and pairs each entry with the lyrics string at the same
 * index in R.array.rhymeslyrics. It then inserts one row per entry through DatabaseHelper with the
 * source "res". displayRaw opens a new DatabaseHelper and returns its myRawQuery cursor.
 */
package kannada.bhjans.hanuma;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PresongsDTO {

    SQLiteDatabase mydatabase;

    DatabaseHelper dbh;

    JSONObject song;
    /**
     * The single quotes parse because org.json accepts single-quoted strings. The 'lyrics' values
     * are empty and never read. The order of the eleven entries has to match the order of
     * R.array.rhymeslyrics.
     */
    String mysongs="[{'name':'ಹನುಮಾನ ಚಾಲೀಸಾ','lyrics':'','groupName':'ಹನುಮನ ಗೀತೆಗಳು','path':'chalisa_1','imageId':'hanuman_1'}," +
    "{'name':'ಎಷ್ಟು ಸಾಹಸವಂತ ನೀನೆ ಬಲವಂತ','lyrics':'','groupName':'ಹನುಮನ ಗೀತೆಗಳು','path':'estu_sahasa_2','imageId':'hanuman_2'}," +
    "{'name':'ಪವಮಾನ ಪವಮಾನ','lyrics':'','groupName':'ಹನುಮನ ಗೀತೆಗಳು','path':'pavamana_3','imageId':'hanuman_3'}," +
    "{'name':'ಜೈ ಜೈ ಜೈ ಭಜರಂಗಿ','lyrics':'','groupName':'ಹನುಮನ ಗೀತೆಗಳು','path':'jai_bajrangi_4','imageId':'hanuman_4'}," +
    "{'name':'ಜೈ ಹನುಮಂತ','lyrics':'','groupName':'ಹನುಮನ ಗೀತೆಗಳು','path':'jai_hanumantha_5','imageId':'hanuman_5'}," +
    "{'name':'ಎಲ್ಲಿ ಹನುಮನೋ ಅಲ್ಲಿ ರಾಮನೂ','lyrics':'','groupName':'ಹನುಮನ ಗೀತೆಗಳು','path':'elli_ramano_6','imageId':'hanuman_6'}," +
    "{'name':'ನಮಾಮಿ ದೂತಂ ರಾಮಸ್ಯ','lyrics':'','groupName':'ಹನುಮನ ಗೀತೆಗಳು','path':'maruti9_99','imageId':'hanuman_4'}," +
    "{'name':'ನಮೋ ಆಂಜನೇಯಂ','lyrics':'','groupName':'ಹನುಮನ ಗೀತೆಗಳು','path':'hanu_11','imageId':'hanuman_1'}," +
    "{'name':'ಶ್ರೀ ಆಂಜನೇಯಸಹಸ್ರನಾಮಸ್ತೋತ್ರಂ','lyrics':'','groupName':'ಹನುಮನ ಗೀತೆಗಳು','path':'hanu_12','imageId':'hanuman_3'}," +
    "{'name':'ಆಂಜನೇಯ ದಂಡಕಂ','lyrics':'','groupName':'ಹನುಮನ ಗೀತೆಗಳು','path':'hanu_13','imageId':'hanuman_5'}," +
    "{'name':'ನಿನ್ನಂತೆ ನಾನಾಗಲಾರೆ','lyrics':'','groupName':'ಹನುಮನ ಗೀತೆಗಳು','path':'hanu_14','imageId':'hanuman_6'}]" +
    "";


    /**
     * Always returns true, even when parsing fails, because loadJson catches JSONException itself.
     */
    boolean insertToDB(Context mycontext){
        loadJson(mycontext);
        return true;
    }


    void loadJson(Context mycontext){

        try {
            final JSONArray arr=new JSONArray(mysongs);

            dbh = new DatabaseHelper(mycontext) ;

            for (int i = 0; i < arr.length(); i++) {
                song= arr.getJSONObject(i);
                String songName=song.getString("name");
                // Lyrics come from the string array resource, in the same order as the JSON entries
                String lyrics=mycontext.getResources().getStringArray(R.array.rhymeslyrics)[i];
                
                String category=song.getString("groupName");
                String musicPath=song.getString("path");
                String imagePath=song.getString("imageId");
                dbh.insertData(songName,lyrics,category,"res",musicPath,imagePath);
            }
        }
        catch (JSONException e) {
            // A missing key stops the loop at that entry; the rows inserted before it stay in the
            // database.
            e.printStackTrace();
        }
    }

    Cursor displayRaw(Context ctx){
        dbh = new DatabaseHelper(ctx) ;
        return dbh.myRawQuery();
    }
}
