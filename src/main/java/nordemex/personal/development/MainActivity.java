/*
 * Sets up the main screen. It applies the stored theme before inflating the layout, then builds
 * one Album per entry of the ResourceIds arrays and shows them in a two-column grid. The top
 * buttons call the public button_N methods, which take the clicked View. Buttons for other screens
 * start them directly, while quote buttons go through openQuotes, which hands trainer_main three
 * string codes that pick the list to show.
 */
package nordemex.personal.development;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the albums of ResourceIds in a grid, and the top buttons of horizontallayout, each
 * handled by its button_N.
 */
public class MainActivity extends AppCompatActivity implements AlbumAdapter.AlbumClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs before setContentView. ThemeTest checks that the main screen's colorPrimary
    // follows the stored themenumber, and that a number with no case keeps the app theme.
    ThemeHelper.applyTheme(this, getApplicationContext());
    setContentView(R.layout.activity_main);
    // AlbumAdapter and trainer_main pick their popup titles and extras from it.
    Moreapps.sourceScreen = "MainActivity";
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    List<Album> albums = new ArrayList<>();
    // The three ResourceIds arrays are parallel. The loop runs over albumArtIds, so the title and
    // subtitle arrays must be at least as long, or indexing them throws at start. MainScreenTest
    // expects 51 entries.
    for (int i = 0; i < ResourceIds.albumArtIds.length; i++) {
      albums.add(new Album(getString(ResourceIds.albumTitleIds[i]), getString(ResourceIds.albumSubtitleIds[i]),
          ResourceIds.albumArtIds[i]));
    }
    AlbumAdapter adapter = new AlbumAdapter(this, albums);
    RecyclerView recyclerView = findViewById(R.id.recycler_view);
    // Two columns, so with 51 albums the last row holds a single card.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerView.setAdapter(adapter);
    // Without a listener AlbumAdapter never moves selectedPosition.
    adapter.setAlbumClickListener(this);
  }

  @Override
  public void onAlbumClick(int position) {
  }

  /**
   * The extra keys keep their names as they stand, and trainer_main must read the same keys. For
   * example, button_4 sends "0", "3001", "3001", and MainScreenTest reads exactly those three
   * extras back from the Saved quotes intent.
   */
  private void openQuotes(String index, String actionType, String screenType) {
    Intent intent = new Intent(this, trainer_main.class);
    intent.putExtra("creatorName1", index);
    intent.putExtra("creatorName_1", actionType);
    intent.putExtra("creatorName_2", screenType);
    startActivity(intent);
  }

  public void button_1(View view) {
    startActivity(new Intent(this, Moreapps.class));
  }

  public void button_2(View view) {
    startActivity(new Intent(this, theme.class));
  }

  public void button_3(View view) {
    startActivity(new Intent(this, feedback.class));
  }

  // Saved quotes
  public void button_4(View view) {
    // The value 3001 for both codes selects the saved list. QuoteActionsTest shows that list is
    // titled Saved Quotes, and saving from it stores nothing again.
    openQuotes("0", "3001", "3001");
  }

  // Life tips, meditation and about motivation
  public void button_5(View view) {
    // The tip lists share actionType 1 and screenType 3001, and button_5 to button_7 differ only
    // in the index, 0 to 2.
    openQuotes("0", "1", "3001");
  }

  public void button_6(View view) {
    openQuotes("1", "1", "3001");
  }

  public void button_7(View view) {
    openQuotes("2", "1", "3001");
  }

  // The eight categories
  public void button_8(View view) {
    // All eight category buttons use actionType 1 and screenType 2001, and their index runs from 0
    // to 7.
    openQuotes("0", "1", "2001");
  }

  public void button_9(View view) {
    openQuotes("1", "1", "2001");
  }

  public void button_10(View view) {
    openQuotes("2", "1", "2001");
  }

  public void button_11(View view) {
    openQuotes("3", "1", "2001");
  }

  public void button_12(View view) {
    openQuotes("4", "1", "2001");
  }

  public void button_13(View view) {
    openQuotes("5", "1", "2001");
  }

  public void button_14(View view) {
    openQuotes("6", "1", "2001");
  }

  public void button_15(View view) {
    openQuotes("7", "1", "2001");
  }
}
