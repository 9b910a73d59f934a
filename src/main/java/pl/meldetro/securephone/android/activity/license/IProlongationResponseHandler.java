package pl.meldetro.securephone.android.activity.license;

/**
 * Package-private callback that receives the e-mail carried by a prolongation response.
 */
interface IProlongationResponseHandler
{
    /**
     * Receives the result of a prolongation request.
     */
    void onResponse(String email);
}
