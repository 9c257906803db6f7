/*
 * Moves a tapped cloud product onto the shelf: it is taken out of this list, turned into a Book
 * from its id, title, author, size and description, added to the model, and then the first tab is
 * selected.
 */
package com.zallato.reader.view.library.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.view.library.LibraryActivity;

class UnlocalItemClickListener implements AdapterView.OnItemClickListener {
	final LibraryUnlocalFragment fragment;

	UnlocalItemClickListener(LibraryUnlocalFragment libraryUnlocalFragment) {
		fragment = libraryUnlocalFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Acts only when the host activity's simple class name is LibraryActivity, which the cast
		// below relies on.
		if ("LibraryActivity".equals(fragment.context.getClass()
				.getSimpleName())) {
			Product p = fragment.products.remove(position);
			
			Book book = new Book();
			book.setBookServerId(Integer.parseInt(p.getProductID()));
			book.setBookName(p.getTitle());
			book.setBookAuthor(p.getAuthor());
			book.setTotalSize(p.getDownloadSize());
			book.setBookDes(p.getDescription());
			ModelManager.getInstance().addBook(book);

			((LibraryActivity) fragment.context)
					.selectFirstTab();
		}
	}
}
