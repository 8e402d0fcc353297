// Stand-in for OkHttpFinal (cn.finalteam.okhttpfinal), not served: the app only initialises it
// (it sends no request through it), so init keeps the configuration.
package cn.finalteam.okhttpfinal;

public class OkHttpFinal {
    private static final OkHttpFinal INSTANCE = new OkHttpFinal();
    private OkHttpFinalConfiguration mConfiguration;

    public static OkHttpFinal getInstance() {
        return INSTANCE;
    }

    public void init(OkHttpFinalConfiguration configuration) {
        mConfiguration = configuration;
    }
}
