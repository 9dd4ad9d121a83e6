// Stand-in for RxPermissions: a headless fragment that makes the permission requests and receives their answers.
package com.tbruyelle.rxpermissions;

import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, AsyncSubject<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = 1;

    Observable<Boolean> request(String[] permissions) {
        int requestCode = nextRequestCode++;
        AsyncSubject<Boolean> answer = AsyncSubject.create();
        pending.put(requestCode, answer);
        requestPermissions(permissions, requestCode);
        return answer;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AsyncSubject<Boolean> answer = pending.remove(requestCode);
        if (answer == null) {
            return;
        }
        // An interrupted request comes back with no results and counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer.onNext(granted);
        answer.onCompleted();
    }
}
