/*
 * Shows a map with one marker at a fixed point, titled with the app name and centered at
 * street-level zoom.
 */
package universal.arustu.tech;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Fixed latitude and longitude in degrees, used for both the marker and the camera.
     */
    private static final LatLng ACADEMY = new LatLng(26.9124, 75.7873);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously; the marker and camera are set only in onMapReady, once the
        // GoogleMap exists.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.addMarker(new MarkerOptions().position(ACADEMY).title(getString(R.string.app_name)));
        // Zoom level 15 centers the point at street level, with no animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ACADEMY, 15));
    }
}
