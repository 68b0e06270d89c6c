// Stand-in for the VK SDK's share dialog: a plain dialog showing the text and link; "Post"
// reports the post as done, "Cancel" or Back as cancelled.
package com.vk.sdk.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class VKShareDialog extends DialogFragment {
	public interface VKShareDialogListener {
		void onVkShareComplete(int postId);

		void onVkShareCancel();
	}

	public String text, linkTitle, link;
	VKShareDialogListener listener;

	public VKShareDialog setText(String text) {
		this.text = text;
		return this;
	}

	public VKShareDialog setAttachmentLink(String title, String link) {
		linkTitle = title;
		this.link = link;
		return this;
	}

	public VKShareDialog setShareDialogListener(VKShareDialogListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setTitle(linkTitle)
				.setMessage(text + "\n" + link)
				.setPositiveButton("Post", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						// Nothing is posted and the id is always 1, where the VK SDK passes the id
						// of the new wall post.
						listener.onVkShareComplete(1);
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						listener.onVkShareCancel();
					}
				}).create();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		listener.onVkShareCancel();
	}
}
