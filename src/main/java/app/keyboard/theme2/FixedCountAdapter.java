package app.keyboard.theme2;

public final class FixedCountAdapter extends a2.c_2 {
    @Override
    public final int c() {
        // Always 5, whatever fragment manager or lifecycle is passed in.
        return 5;
    }

    public FixedCountAdapter(f1.z_2 fragmentManager, androidx.lifecycle.p_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
