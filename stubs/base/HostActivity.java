// Stands for androidx.appcompat.app.AppCompatActivity (R8 name, also e.HostActivity, compat.HostActivity, e.k_2): the real activity; t() is onSupportNavigateUp.
package base;

import androidx.appcompat.app.AppCompatActivity;

public class HostActivity extends AppCompatActivity {
    public boolean t() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return t();
    }
}
