/*
 * Declares the file-list operations a path selector relies on: selecting or unselecting entries in
 * the current directory, filtering by path or keyword, sorting, opening a chooser, loading a
 * directory's files, handling item clicks and merging two lists.
 */
package app.pathselector;

import androidx.fragment.app.Fragment;

import com.fenverex.dls.pathselector.utils.MConstants;

import java.util.List;

import app.pathselector.file.FileCallback;
import app.pathselector.file.FileEntry;

public interface PathFileHelper {

    /**
     * The lists are raw types, so each implementation decides what element type they hold.
     */
    public List selectAll(List items, FileEntry currentDir, boolean forceSelect);

    public List unselectAll(List items, FileEntry currentDir, boolean forceSelect);

    public List filterByPath(String keyword, List fullListItems);

    public List filterByKeyword(String keyword, List fullListItems);

    public List sortItems(List fullListItems, MConstants.SortRules sortType, String positiveButtonString);

    public List openFileChooser(Fragment parentFragment, String subDir, String regex, List fullListItems, FileEntry lastFileEntry, List outLst);

    public List loadFiles(String subDir,String regex,List tmpLst,FileCallback mListener);

    public void onItemClick(FileEntry fileEntry,FileCallback mListener,int selectMode);

    public List mergeLists(List listOne,List listTwo);
}
